/*
 * Stateless Comparator that casts both arguments to List and returns
 * DefaultTrackSelector.VideoTrackInfo.compareSelections for them.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.List;

public final class fy implements Comparator {
    public fy() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.VideoTrackInfo.compareSelections((List) obj, (List) obj2);
    }
}
