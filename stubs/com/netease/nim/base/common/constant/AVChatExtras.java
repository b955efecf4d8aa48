// Stand-in for the IM UI kit's AVChatExtras (not served by a registry): the intent extra keys
// that the app's screens hand each other.
package com.netease.nim.base.common.constant;

public final class AVChatExtras {
    /** The peer's account id: the splash screen hands it on to the home screen, whose route opens that user. */
    public static final String EXTRA_ACCOUNT = "account";

    private AVChatExtras() {
    }
}
