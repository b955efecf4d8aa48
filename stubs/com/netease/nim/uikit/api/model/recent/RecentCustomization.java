package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Stand-in for the IM SDK UI kit's recent-contact hook (the UI kit is not served): the app gives the
 * one-line digest shown for a recent contact; none by default.
 */
public class RecentCustomization {
    public String getDefaultDigest(RecentContact recent) {
        return null;
    }
}
