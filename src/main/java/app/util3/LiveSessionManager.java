/*
 * Stops and resumes offline resource work and the download queue through static state in
 * DownloadManager2, ServiceCache and ResourceManager. stopAll does nothing until the initialized
 * flag is true. It then launches PauseDownloads in ResourceManager.scope, sets
 * DownloadManager2.busy to false and paused to true, and cancels each active per-service scope.
 * Finally it clears the finished URL set and drops pending handler messages with what 1. release
 * starts resource sync and resets ResourceLogger state.
 */
package app.util3;

import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback6.StartCallback;
import app.download2.DownloadManager2;
import app.download2.ServiceCache;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import app.offline.support.OfflineResourceUtils;
import app.offline.PauseDownloads;
import app.offline.ResourceManager;

public final class LiveSessionManager {

    /**
     * Gate for stopAll: while it is false, stopAll only logs and returns.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 停止资源同步并暂停下载，取消仍在运行的下载协程。
     */
    public static void stopAll() {
        Logger2.info(AppUtils.unscramble("OnUfWlesbileift"), AppUtils.unscramble("shlosiItceegiCRCiolonkcts Asrepuf=n")+initialized.get());

        if (!initialized.get()) {
            return;
        }

        // 定义一个回调，用于日志记录
        StartCallback callback = new StartCallback() {
            @Override
            public final void onStart() {
                Logger2.info(AppUtils.unscramble("OnUfWlesbileift"), AppUtils.unscramble("shlosiStceegaCRCoolotkcrs Anrepuftn"));
            }

            @Override
            public final void onComplete() {
                Logger2.info(AppUtils.unscramble("OnUfWlesbileift"), AppUtils.unscramble("shlosiEpAuooolcgtRCnknCrdecn esfe"));
            }
        };
        // Initialization is ensured before the pause job is launched. The launch returns at once,
        // and the callback only logs when the job starts and when it completes.
        OfflineResourceUtils.ensureInitialized();
        BuildersKt.launch(ResourceManager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PauseDownloads(callback).run(continuation));
        DownloadManager2 instance = DownloadManager2.INSTANCE;
        Logger2.INSTANCE.d(DownloadManager2.TAG, AppUtils.unscramble("pDoslednwauoa"));
        // These flags change right away, without waiting for the launched pause job.
        DownloadManager2.busy = false;
        DownloadManager2.paused = true;

        Log.w(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("p luwanedasood"));

        ConcurrentHashMap<String, CoroutineScope> serviceCache = ServiceCache.serviceCache;
        // ConcurrentHashMap iterators are weakly consistent, so changes by other threads during
        // the walk do not throw; cancelled scopes stay in the map.
        Iterator<String> iterator = serviceCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            CoroutineScope scope = serviceCache.get(key);
            // Null or already inactive scopes are skipped.
            if (scope != null && CoroutineScopeKt.isActive(scope)) {
                CoroutineScopeKt.cancel(scope, null);
            }
        }

        // The lock is the DownloadManager2 instance, so this clear is serialized with other code
        // that locks the same object.
        synchronized (instance) {
            DownloadManager2.finishedUrls.clear();
        }

        // Only messages with what 1 are removed; other queued messages stay.
        DownloadManager2.handler.removeMessages(1);

    }

    /**
     * 开始同步资源并重置相关状态。
     */
    public static void release() {
        // Starts resource sync and then unpauses the download queue that stopAll paused. It does
        // not touch initialized.
        Logger2.info(AppUtils.unscramble("OnUfWlesbileift"), AppUtils.unscramble("rrcRroeCluntkofteChcssaslAegei"));
        OfflineResourceUtils.startSync();
        ResourceLogger.resetState();
    }

}
