/*
 * Reports the total and free space of the data partition in bytes using StatFs, and formats a byte
 * count as readable text with the platform Formatter.
 */
package com.solladex.lorvivo.util.otherutil;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * 手机内部存储空间
 */
public class Calculatespace {

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Multiplies block count by block size in long, so large partitions do not overflow; for
        // example, 1,000,000 blocks of 4096 bytes give 4,096,000,000.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only blocks available to apps, which can be fewer than the partition's free
        // blocks.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * 字节数格式化为 "1.23 GB" 这样的文字
     */
    public static String FormatSize(Context context, long size) {
        // Output depends on the context's locale and the platform's unit rules.
        return Formatter.formatFileSize(context, size);
    }
}
