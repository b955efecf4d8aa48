package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A filter that the message service asks about each incoming message: true drops the message before
 * it is stored or shown.
 */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
