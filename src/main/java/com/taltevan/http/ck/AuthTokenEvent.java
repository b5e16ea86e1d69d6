/*
 * Event object carrying a token value and a flag saying whether the user must log in again; the
 * constructor sets only the flag, so token stays null until setToken is called.
 */
package com.taltevan.http.ck;

/**
 * token更新事件
 */

public class AuthTokenEvent {
    private String token;
    //token过期,
    private boolean isNeedRelogin;

    public AuthTokenEvent(boolean isNeedRelogin) {
        this.isNeedRelogin = isNeedRelogin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isNeedRelogin() {
        return isNeedRelogin;
    }

    public void setNeedRelogin(boolean needRelogin) {
        isNeedRelogin = needRelogin;
    }
}
