/*
 * Process-wide registry of named TaskQueue instances that share one CacheConfig, one database and
 * one size budget. getOrCreate builds a queue on first request and attaches sizeListener. When the
 * combined size exceeds config.maxSize, sizeListener's onAdded evicts whole queues, least recently
 * used first. removeEntry deletes a queue's files and its database rows. All access to entries is
 * synchronized on the map itself, and getOrCreate and removeWhenReady throw IllegalStateException
 * until config is assigned.
 */
package app.download4;

import android.os.ConditionVariable;

import app.download.DownloadHelper2;
import app.ralratia.RalraTiaBridge;
import app.util3.AppUtils;

import com.normetra.lib.downloader.db.DownloadDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DownloadCache {
    public static CacheConfig config;
    public static DownloadDatabase database;
    /**
     * Created open, so block returns at once unless something closes it; CacheLoadJob opens it
     * after loading.
     */
    public static final ConditionVariable ready = new ConditionVariable(true);
    public static final HashMap<String, TaskQueue> entries = new HashMap<String, TaskQueue>();

    // Tracks the size of all queues and drops whole queues, oldest first, once over the limit
    public static final CacheListener sizeListener = new CacheListener() {
        public long size;

        @Override
        public final synchronized void onRemoved(CacheSpan cacheSpan) {
            // onAdded never counted spans that fail isCacheable, so they are ignored here too.
            if (!SizeTracker.EntryCheck.isCacheable(cacheSpan)) {
                return;
            }
            this.size -= cacheSpan.length;
        }

        @Override
        public final synchronized void onAdded(CacheSpan cacheSpan) {
            if (!SizeTracker.EntryCheck.isCacheable(cacheSpan)) {
                return;
            }
            this.size += cacheSpan.length;
            if (size > config.maxSize) {
                HashMap<String, ?> mapUnit = DownloadCache.entries;
                List list;
                synchronized (mapUnit) {
                    // The queues are copied into a sorted list under the map lock, and the lock is
                    // then released; removeEntry takes it again for each queue.
                    list = CollectionsKt.sortedWith((Iterable) mapUnit.values(), EntryRecencyComparator.INSTANCE);
                }
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) return;
                    TaskQueue oldest = (TaskQueue) it.next();
                    // The queue's byte total is subtracted before removal. For example, with a
                    // limit of 1000 and a size of 1200, an oldest queue holding 300 leaves 900,
                    // which is below the limit, so eviction stops.
                    this.size -= oldest.rateLimiter.size;
                    DownloadCache.removeEntry(oldest.name);
                    // The check is strict, so a total exactly equal to maxSize keeps evicting.
                    if (this.size < config.maxSize) return;
                }
            }
        }
    };

    public final static void removeWhenReady(String name) {
        CacheConfig cfg = config;
        if (cfg == null) {
            String err = AppUtils.unscramble("Pefaarslc M !sgnieiatoe!Cfnrh ace!g");
            throw new IllegalStateException(err.toString());
        }
        ready.block();
        removeEntry(name);
    }

    public final static void removeEntry(String name) {
        HashMap<String, TaskQueue> map = entries;
        synchronized (map) {
            // An unknown name does nothing; only a queue that was actually removed has its files
            // deleted and its rows cleared.
            TaskQueue removed = map.remove(name);
            if (removed != null) {
                CacheFileFilter filter = new CacheFileFilter(removed);
                // The filter limits deletion to files that belong to this queue's name.
                File[] files = removed.directory.listFiles(filter);
                if (files != null) {
                    for (File file : files) {
                        DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), file);
                    }
                }
                try {
                    removed.database.getTaskDao().deleteByKey(removed.name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final static TaskQueue getOrCreate(String name) {
        CacheConfig cfg = config;
        if (cfg == null) {
            String err = AppUtils.unscramble("Pefaarslc M !sgnieiatoe!Cfnrh ace!g");
            throw new IllegalStateException(err.toString());
        }
        ready.block();
        HashMap<String, TaskQueue> mapUnit = entries;
        synchronized (mapUnit) {
            Object result = mapUnit.get(name);
            // Repeated calls with the same name return the same instance, and the listener is
            // attached only once, at creation.
            if (result == null) {
                CacheConfig config = DownloadCache.config;
                TaskQueue taskQueue = new TaskQueue(name, config.directory, config.rateLimit, database);
                result = taskQueue;
                taskQueue.addListener(sizeListener);
                mapUnit.put(name, taskQueue);
            }
            return (TaskQueue) result;
        }
    }
}
