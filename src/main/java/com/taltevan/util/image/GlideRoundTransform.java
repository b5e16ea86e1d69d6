/*
 * A Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * equals, hashCode and updateDiskCacheKey all derive from the ID and the radius, so Glide treats
 * transforms with the same radius as one cache entry.
 */
package com.taltevan.util.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再切圆角（默认4dp）
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.taltevan.util.image.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Converted with the system display density and truncated: 4dp at density 2.75 gives 11
        // px.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives a bitmap of exactly outWidth by outHeight, so the rounding follows
        // the edges the view shows.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Instances with the same pixel radius are equal, which lets Glide reuse memory-cached
        // results between them.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever the output changes; with radius 11, the key bytes are the
        // UTF-8 of the ID followed by "11".
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
