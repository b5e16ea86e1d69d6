/*
 * Holds constants for the HTTP layer: two response types and the system property that names the
 * backend, which getBackendUrl reads.
 */
package com.taltevan.common;

/**
 * Constants of the HTTP layer.
 */
public class BaseApiConstant {
    /**
     * Requests go through CommonEncryptionUtils.getEncryptionMap and responses come as
     * {"data": base64(AES)}, decoded by DecodeResponseBodyConverter.
     */
    public static final int TYPE_SECERT = 1;
    /**
     * Decrypted with the same key as TYPE_SECERT (CommonEncryptionUtils.decryptAES).
     */
    public static final int TYPE_STRING = 2;

    /**
     * System property naming the backend that every request of the app is sent to (scheme, host
     * and port; the path of each request is kept), e.g. http://127.0.0.1:8089/.
     */
    public static final String BACKEND_PROPERTY = "lorvivo.backend";

    public static String getBackendUrl() {
        // The property is read on every call, so setting it before a request is built changes the
        // target; when it is not set, the default given here is returned.
        return System.getProperty(BACKEND_PROPERTY, "http://127.0.0.1:8089/");
    }
}
