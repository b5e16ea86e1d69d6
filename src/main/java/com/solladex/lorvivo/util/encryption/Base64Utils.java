/*
 * Thin wrapper over android.util.Base64. Encoding uses NO_WRAP, and both decode overloads use the
 * DEFAULT flag for string or byte input.
 */
package com.solladex.lorvivo.util.encryption;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
