/*
 * Comparator with three modes fixed by the constructor argument. 0 compares Integers through
 * DefaultTrackSelector.y, 1 compares SessionMsgDeleteOption values through f.y, and any other
 * value compares RankedEntry objects through RankedEntry.compare.
 */
package com.google.android.exoplayer2.trackselection;

import com.netease.nimlib.biz.c.messagestatus.f;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.Comparator;

import ranking.RankedEntry;

public final class fg implements Comparator {
    public final int y;

    public fg(int i) {
        this.y = i;
    }

    @Override // java.util.Comparator
    public final int compare(java.lang.Object obj, java.lang.Object obj2) {
        // Both arguments must match the mode's type, or the cast throws ClassCastException.
        switch (this.y) {
            case 0:
                return DefaultTrackSelector.y((Integer) obj, (Integer) obj2);
            case 1:
                return f.y((SessionMsgDeleteOption) obj, (SessionMsgDeleteOption) obj2);
            default:
                return RankedEntry.compare((RankedEntry) obj, (RankedEntry) obj2);
        }
    }
}
