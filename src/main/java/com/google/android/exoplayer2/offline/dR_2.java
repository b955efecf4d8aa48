/*
 * Comparator that casts both arguments to Download and returns DownloadManager.InternalHandler.y's
 * result for the pair.
 */
package com.google.android.exoplayer2.offline;

import java.util.Comparator;

public final class dR_2 implements Comparator {
    public dR_2() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DownloadManager.InternalHandler.y((Download) obj, (Download) obj2);
    }
}
