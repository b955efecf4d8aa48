package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.List;

/**
 * Stateless Comparator that casts both arguments to List and returns
 * DefaultTrackSelector.TextTrackInfo.compareSelections for them.
 */
public final class de implements Comparator {
    public de() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
    }
}
