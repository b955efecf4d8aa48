/*
 * Holds one private zero-valued constant, visible only inside this class.
 */
package com.normetra.app.live.pusher.cmm_interface;

public final class LiveStateKt {

    private static final int BASE_NONE = 0;
}
