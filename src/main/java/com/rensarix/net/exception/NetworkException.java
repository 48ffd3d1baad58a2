/*
 * Unchecked wrapper that pairs a user-facing message with the underlying network failure.
 */
package com.rensarix.net.exception;

/**
 * 网络异常：无网络或连接超时，message 可直接展示给用户
 */
public class NetworkException extends RuntimeException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
