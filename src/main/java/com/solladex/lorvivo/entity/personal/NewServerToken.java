/*
 * Holds a publicKey and an encryptToken as plain strings exactly as set; no encoding, decoding or
 * cryptographic work happens in this class.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class NewServerToken implements Serializable {

    private String publicKey;
    private String encryptToken;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getEncryptToken() {
        return encryptToken;
    }

    public void setEncryptToken(String encryptToken) {
        this.encryptToken = encryptToken;
    }
}
