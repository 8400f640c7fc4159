package com.tordaZo;

/**
 * The error every listener receives: a code (100001 to 100003 for the library's own checks, the
 * SDK's code otherwise) and its message.
 */
public class TordaZoError {

    private final int code;
    private final String message;

    public TordaZoError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
