/*
 * Delegates to MD5Utils.getMd5, so the key is always 32 lower-case hex characters.
 */
package com.solladex.lorvivo.util.encryption;

public class Md5Tool {

    /**
     * A file-name-safe key for a URL or path: its MD5 in hex.
     */
    public static String hashKey(String key) {
        return MD5Utils.getMd5(key);
    }
}
