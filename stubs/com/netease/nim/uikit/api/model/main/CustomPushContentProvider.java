package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Stand-in for the IM SDK UI kit's push content hook (the UI kit is not served): the app gives the
 * push text and payload of a message it sends.
 */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message, String displayName);
}
