/*
 * Supplies Universal Image Loader display settings. Each call builds a new DisplayImageOptions,
 * and every variant scales images EXACTLY, differing only in caching and in the drawable shown
 * when loading fails.
 */
package com.solladex.lorvivo.util.image;

import com.solladex.lorvivo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderOptionsUtil {


    /**
     * Caching is off both in memory and on disk, so every display of the same address fetches it
     * again and shows any change made at that address.
     */
    public static DisplayImageOptions optionsAvatar() {

        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .showImageOnFail(R.drawable.normal_head)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * Configured exactly like options().
     */
    public static DisplayImageOptions socialOptionsAvatar() {

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.common_default_head)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    public static DisplayImageOptions options() {

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.common_default_head)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * Differs from options() only in its failure drawable.
     */
    public static DisplayImageOptions pushOptions() {

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.mian_pop_group_new)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }


}
