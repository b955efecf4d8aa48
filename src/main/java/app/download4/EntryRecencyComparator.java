/*
 * Orders TaskQueues by the timestamp of the last span in each queue's sorted set, earliest first;
 * DownloadCache uses this order to pick which queues to evict.
 */
package app.download4;

import java.util.Comparator;
import java.util.TreeSet;

public final class EntryRecencyComparator<T> implements Comparator {
    public static final EntryRecencyComparator INSTANCE = new EntryRecencyComparator<>();

    @Override
    public final int compare(Object a, Object b) {
        TaskQueue first = (TaskQueue) a;
        TaskQueue second = (TaskQueue) b;

        TreeSet<CacheSpan> firstItems = first.rateLimiter.items;
        // An empty queue counts as timestamp 0. For example, last timestamps of 500 and 800 give a
        // diff of -300, so the first queue sorts earlier.
        long firstUsed = firstItems.isEmpty() ? 0L : firstItems.last().timestamp;

        TreeSet<CacheSpan> secondItems = second.rateLimiter.items;
        long secondUsed = secondItems.isEmpty() ? 0L : secondItems.last().timestamp;

        // Queues whose latest span is older sort first
        long diff = firstUsed - secondUsed;
        if (diff > 0L) return 1;
        if (diff < 0L) return -1;
        return 0;
    }
}
