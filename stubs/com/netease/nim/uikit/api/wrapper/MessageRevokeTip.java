package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the IM UI kit's recall tip (the UI kit is not served): the line shown in place of a
 * recalled message, naming who recalled it.
 */
public final class MessageRevokeTip {
    private MessageRevokeTip() {
    }

    /** "You recalled a message" when the revoking account is the logged-in one, else that account's. */
    public static String getRevokeTipContent(IMMessage message, String revokeAccount) {
        String account = revokeAccount != null ? revokeAccount : (message != null ? message.getFromAccount() : null);
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "You recalled a message";
        }
        return (account != null ? account : "") + " recalled a message";
    }
}
