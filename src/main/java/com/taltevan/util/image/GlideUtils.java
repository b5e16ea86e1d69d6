/*
 * Wraps Glide loads into an ImageView, with overloads that choose the shape (plain, circle,
 * uniformly rounded or rounded per corner) and default placeholder and error drawables. Each
 * method starts a new request tied to the given context through Glide.with, applies a single
 * RequestOptions and sends the result to the view. Radii are given in dp and converted with the
 * system density.
 */
package com.taltevan.util.image;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevan.base.R;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    private static final int DEFAULT_RADIUS_DP = 5;

    private static int dp2px(float dp) {
        // Rounds to the nearest pixel: 5dp at density 2.75 is 13.75, plus 0.5 is 14.25, which
        // gives 14 px.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The same default drawable is shown while loading and after a failure.
        loadImage(context, url, imageView, R.drawable.common_default_img, R.drawable.common_default_img);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 头像：圆形，默认头像占位
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        // A head is a circle crop that uses the default head drawable as both placeholder and
        // error.
        loadHead(context, url, imageView, R.drawable.common_default_head);
    }

    public static void loadHead(Context context, String url, ImageView imageView, int defaultHead) {
        loadCircleImage(context, url, imageView, defaultHead, defaultHead);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, R.drawable.common_default_head, R.drawable.common_default_head);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        // circleCropTransform cuts the circle inscribed in the image, so a non-square image loses
        // its longer sides.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 圆角图片（5dp）
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the bitmap the view
        // actually shows.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp2px(DEFAULT_RADIUS_DP)))
                        .placeholder(R.drawable.common_default_img).error(R.drawable.common_default_img))
                .into(imageView);
    }

    /**
     * 只给选中的角切圆角，radius 为 dp
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius,
                                            boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // The dp radius becomes pixels first, so 8dp at density 3 gives 24 px; unselected corners
        // get 0 and stay square.
        float r = dp2px(radius);
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left in that
        // order, so rightBottom is passed before leftBottom even though the method's parameters
        // list leftBottom first.
        GranularRoundedCorners corners = new GranularRoundedCorners(leftTop ? r : 0, rightTop ? r : 0,
                rightBottom ? r : 0, leftBottom ? r : 0);
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), corners)
                        .placeholder(R.drawable.common_default_img).error(R.drawable.common_default_img))
                .into(imageView);
    }

    /**
     * 圆角图片，不设占位和错误图
     */
    public static void loadRoundCircleImageNoError(Context context, String url, ImageView imageView) {
        // The same 5dp rounded center crop but with no placeholder or error drawable, so the view
        // is left empty while loading and after a failed load.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp2px(DEFAULT_RADIUS_DP))))
                .into(imageView);
    }
}
