/*
 * Exposes one public constant: the default log tag text.
 */
package com.normetra.app.live.pusher.cmm_interface;

public final class ALogKt {

    public static final String DEFAULT_TAG = "dq-pusher";
}
