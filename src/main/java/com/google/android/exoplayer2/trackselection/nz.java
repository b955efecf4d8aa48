/*
 * Comparator whose mode is fixed at construction. 0 orders VideoTrackInfo pairs through
 * VideoTrackInfo.ab, and any other value orders Format pairs through BaseTrackSelection.y.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;

public final class nz implements Comparator {
    public final int y;

    public nz(int i) {
        this.y = i;
    }

    @Override // java.util.Comparator
    public final int compare(java.lang.Object obj, java.lang.Object obj2) {
        // Mode 0 gives the same ordering as pw_2; each argument must match the mode's type.
        switch (this.y) {
            case 0:
                return DefaultTrackSelector.VideoTrackInfo.ab((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            default:
                return BaseTrackSelection.y((Format) obj, (Format) obj2);
        }
    }
}
