/*
 * Stateless Comparator over two List arguments that returns
 * DefaultTrackSelector.AudioTrackInfo.compareSelections for the pair.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.List;

public final class dR_2 implements Comparator {
    public dR_2() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.AudioTrackInfo.compareSelections((List) obj, (List) obj2);
    }
}
