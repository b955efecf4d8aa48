/*
 * Helpers for bounding a list: isExpired compares a duration against five times a count, and trim
 * logs a warning and then cuts a LinkedList down to its first min(i, 30) elements.
 */
package app.framestats;

import app.feedback.Logger;

import java.util.LinkedList;
import java.util.ListIterator;

public final class ListTrimmer {
    public final boolean isExpired(int i, long j) {
        // The cast to long keeps i * 5 from overflowing int. Example: i = 3 gives 15, so j = 14
        // returns true and j = 15 returns false.
        return j < ((long) i) * 5;
    }

    public final void trim(int i, LinkedList linkedList) {
        Logger.instance.w(FrameTracer.TAG, "8b3526" + i + "2c512" + linkedList);
        // Every element from index min(i, 30) onward is removed. The index must lie between 0 and
        // the list size, or listIterator throws.
        ListIterator listIterator = linkedList.listIterator(Math.min(i, 30));
        while (listIterator.hasNext()) {
            listIterator.next();
            listIterator.remove();
        }
    }
}
