/*
 * Unchecked wrapper that pairs a user-facing message with the original server or data error.
 */
package com.rensarix.net.exception;

/**
 * 其他异常：服务器或数据错误，message 可直接展示给用户
 */
public class OtherException extends RuntimeException {

    public OtherException(String message, Throwable cause) {
        super(message, cause);
    }
}
