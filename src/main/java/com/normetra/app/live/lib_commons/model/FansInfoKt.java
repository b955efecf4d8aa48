/*
 * Holder for a static conversion that takes a Marker as its receiver parameter.
 */
package com.normetra.app.live.lib_commons.model;

import app.session.Marker;

public final class FansInfoKt {
    /**
     * Always throws a NullPointerException.
     */

    public static final FansInfo toFansInfo(Marker $this$toFansInfo) {
        throw null;
    }
}
