/*
 * Adds LoadCircleImage, a capitalized name that forwards unchanged to the inherited
 * loadCircleImage.
 */
package com.solladex.lorvivo.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Glide 图片加载工具类：与 com.taltevan.util.image.GlideUtils 相同，另有 LoadCircleImage 的写法
 */
public class GlideUtils extends com.taltevan.util.image.GlideUtils {

    public static void LoadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView);
    }
}
