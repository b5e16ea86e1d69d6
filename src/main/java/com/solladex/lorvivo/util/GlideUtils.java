package com.solladex.lorvivo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solladex.lorvivo.R;

/**
 * Glide 图片加载工具类
 */
public class GlideUtils {

    private static final int ROUND_RADIUS = 10;

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.default_logo, R.drawable.common_image_load_error);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 头像：圆形，加载失败显示默认头像
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        loadHead(context, url, imageView, R.drawable.common_default_head);
    }

    public static void loadHead(Context context, String url, ImageView imageView, int defaultHead) {
        loadCircleImage(context, url, imageView, defaultHead, defaultHead);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, R.drawable.common_default_head, R.drawable.common_default_head);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void LoadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ROUND_RADIUS))
                        .placeholder(R.drawable.default_logo).error(R.drawable.common_image_load_error))
                .into(imageView);
    }

    /**
     * 指定角为圆角（单位 dp）
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radiusDp,
                                            boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        float r = radiusDp * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(
                        leftTop ? r : 0, rightTop ? r : 0, rightBottom ? r : 0, leftBottom ? r : 0))
                        .placeholder(R.drawable.default_logo).error(R.drawable.common_image_load_error))
                .into(imageView);
    }

    /**
     * 圆角图片，不设置占位与错误图（保留控件原有背景）
     */
    public static void loadRoundCircleImageNoError(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ROUND_RADIUS)))
                .into(imageView);
    }
}
