/*
 * Stateless Comparator for DefaultTrackSelector.VideoTrackInfo objects that casts both arguments
 * and returns VideoTrackInfo.y's result for the pair.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;

public final class nu_2 implements Comparator {
    public nu_2() {
    }

    @Override // java.util.Comparator
    public final int compare(java.lang.Object obj, java.lang.Object obj2) {
        return DefaultTrackSelector.VideoTrackInfo.y((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
    }
}
