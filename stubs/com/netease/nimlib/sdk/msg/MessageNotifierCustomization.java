// Stand-in for the IM SDK's notification text hooks (the SDK is not served past 3.2.0): the
// texts the app gives a message's system notification; null leaves the SDK's own.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageNotifierCustomization {
    String makeNotifyContent(String from, IMMessage message);

    String makeTicker(String from, IMMessage message);

    String makeRevokeMsgTip(String account, IMMessage message);

    String makeCategory(IMMessage message);
}
