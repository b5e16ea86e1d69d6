/*
 * Carries a server error code and message, both set through setters after construction.
 */
package com.taltevan.http;

/**
 * A response whose envelope carries an error code: the server's code and message.
 */
public class CustomHttpException extends RuntimeException {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the value given to setMessage, not a constructor message, so it is null until
     * setMessage runs.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
