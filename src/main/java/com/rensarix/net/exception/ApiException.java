package com.rensarix.net.exception;

/**
 * Error reported by the server: a status other than success, with the server's message.
 * Unchecked, so it can be thrown from the response mapping functions.
 */
public class ApiException extends RuntimeException {

    private final int mCode;

    /**
     * Set once an interceptor has handled the error, so no second toast is shown.
     */
    private boolean mProcessed;

    public ApiException(int status, String msg) {
        super(msg);
        mCode = status;
    }

    public int getCode() {
        return mCode;
    }

    public boolean isProcessed() {
        return mProcessed;
    }

    public void tagProcessed() {
        mProcessed = true;
    }
}
