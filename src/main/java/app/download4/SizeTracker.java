/*
 * Per-queue listener that keeps a running byte total and a set of spans ordered by timestamp.
 * While the total exceeds maxSize, it asks its TaskQueue to remove the oldest span.
 */
package app.download4;

import java.util.Comparator;
import java.util.TreeSet;

public final class SizeTracker implements CacheListener {
    public final TaskQueue store;
    public final long maxSize;
    public final TreeSet<CacheSpan> items;
    public long size;

    public SizeTracker(TaskQueue taskQueue, long maxSizeBytes) {
        this.store = taskQueue;
        this.maxSize = maxSizeBytes;
        Comparator<CacheSpan> byLastUse = LastUseComparator.INSTANCE;
        this.items = new TreeSet<>(byLastUse);
    }

    @Override
    public final synchronized void onRemoved(CacheSpan cacheSpan) {
        if (!EntryCheck.isCacheable(cacheSpan)) {
            return;
        }
        this.items.remove(cacheSpan);
        size -= cacheSpan.length;
    }

    @Override
    public final synchronized void onAdded(CacheSpan cacheSpan) {
        if (!EntryCheck.isCacheable(cacheSpan)) {
            return;
        }
        items.add(cacheSpan);
        size = size + cacheSpan.length;
        // The loop changes nothing itself and advances only when removeTask leads to onRemoved
        // dropping the span from items and lowering size. For example, with maxSize 100 and size
        // 90, adding 30 gives 120, so the earliest span is removed.
        while (size > this.maxSize && !items.isEmpty()) {
            CacheSpan evictCandidate = this.items.first();
            store.removeTask(evictCandidate);
        }
    }

    public static final class EntryCheck {
        // Only spans of type 1 that are backed by a file are counted
        public static boolean isCacheable(CacheSpan span) {
            return span.type == 1 && span.file != null;
        }
    }

    public static final class LastUseComparator<T> implements Comparator {
        public static final LastUseComparator INSTANCE = new LastUseComparator<>();

        @Override
        public final int compare(Object a, Object b) {
            CacheSpan x = (CacheSpan) a;
            CacheSpan y = (CacheSpan) b;
            long diff = x.timestamp - y.timestamp;
            // Equal timestamps compare as 0, so the TreeSet treats such spans as the same element
            // and keeps only one of them.
            if (diff == 0L) {
                return 0;
            }
            return diff < 0L ? -1 : 1;
        }
    }
}
