package com.netease.nim.uikit.business.session.custom;

/**
 * Stand-in for the IM SDK UI kit's hook for a message type the app does not know (the UI kit is not
 * served): the text shown in its place.
 */
public interface UnknownMsgProvider {
    String getUnsupportedTips();
}
