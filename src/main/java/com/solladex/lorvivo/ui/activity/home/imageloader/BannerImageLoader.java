/*
 * Supplies banner images to the banner library and treats each path as an int slot index, not a
 * URL. Slot 1 plays an animated GIF, and slots 2 and 3 show static drawables. Slot 0 or any other
 * value leaves the image view untouched.
 */
package com.solladex.lorvivo.ui.activity.home.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast unboxes an Integer, so a path of another type throws ClassCastException and a
        // null path throws NullPointerException.
        int position = (int) path;
        switch (position) {
            case 0:
                break;
            case 1:
                Glide.with(context).asGif().load(R.drawable.index_to_regist_three).into(imageView);
                break;
            case 2:
                Glide.with(context).load(R.drawable.ic_vip_banner).into(imageView);
                break;
            case 3:
                Glide.with(context).load(R.drawable.ic_fuli_newer).into(imageView);
                break;
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        // A plain ImageView with no scale type or layout params set.
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
