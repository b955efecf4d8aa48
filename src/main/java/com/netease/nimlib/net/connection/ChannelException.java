/*
 * Unchecked exception for a failed end-to-end link, built with or without a message and cause;
 * when a cause is present, toString formats the cause's own string after this exception's default
 * one.
 */
package com.netease.nimlib.net.connection;

import app.util3.AppUtils;

/**
 * 网络端到端链路异常，用于表示端到端链路已出现异常
 */
public class ChannelException extends RuntimeException {

    public ChannelException() {
        super();
    }

    public ChannelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChannelException(String message) {
        super(message);
    }

    @Override
    public String toString() {
        Throwable cause = getCause();
        if (cause != null) {
            return String.format(AppUtils.unscramble("%nc:  %nsier,seusa"), super.toString(), cause.toString());
        } else {
            return super.toString();
        }
    }
}
