/*
 * Stateless Comparator that casts both arguments to VideoTrackInfo and returns VideoTrackInfo.ab's
 * result, as nz does with mode 0.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;

public final class pw_2 implements Comparator {
    public pw_2() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.VideoTrackInfo.ab((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
    }
}
