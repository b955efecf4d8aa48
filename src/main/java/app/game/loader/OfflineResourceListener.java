/*
 * Relays a download to an optional ProgressListener, reports its timing and result to
 * EventTracker, and runs a completion function after both error and completion. The loaded flag,
 * set by any chunk, is the state that lets onComplete tell a download that delivered data from one
 * that did not, and decides whether the native load step runs.
 */
package app.game.loader;

import app.callback6.DownloadCallback;
import app.callback6.LoadEvent;
import app.chatroom2.LoadCallback;
import app.game.callback.ProgressListener;
import app.offline.support.OfflineResourceUtils;
import app.tracking.EventTracker;
import app.util3.AppUtils;

import com.normetra.lib.offline_resource.model.ResourceInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.cocos2dx.lib.Cocos2dxLib;

public final class OfflineResourceListener implements DownloadCallback {
    public final ProgressListener delegate;
    /**
     * Set to true by the first onChunk call and never reset; onComplete reads it for the result
     * code and the native step.
     */
    public boolean loaded;
    public final Function0<Unit> onComplete;
    public final String resourceId;
    public final long startTime;

    /**
     * The CacheRemover is stored as a plain Function0; listener may be null, in which case events
     * are tracked but not forwarded.
     */
    public OfflineResourceListener(String resourceId, long startTime, CacheRemover onComplete, LoadCallback listener) {
        this.resourceId = resourceId;
        this.startTime = startTime;
        this.onComplete = onComplete;
        this.delegate = listener;
    }

    @Override // app.callback6.DownloadCallback
    public final void onChunk(LoadEvent progress, float f) {
        this.loaded = true;
        ProgressListener progressListener = this.delegate;
        if (progressListener == null) {
            return;
        }
        progressListener.onProgress(f);
    }

    @Override // app.callback6.DownloadCallback
    public final void onError(Throwable exception) {
        String eventName = AppUtils.unscramble("fmel_aedragpo_l");
        String category = AppUtils.unscramble("coosc");
        Pair[] pairArr = new Pair[4];
        long startTime = this.startTime;
        pairArr[0] = new Pair(AppUtils.unscramble("piyatelm"), String.valueOf(startTime));
        // Elapsed time since startTime, e.g. a start of 1000 ms and a current clock of 1500 ms
        // give "500".
        pairArr[1] = new Pair(AppUtils.unscramble("tm"), String.valueOf(System.currentTimeMillis() - startTime));
        pairArr[2] = new Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("3"));
        String messageKey = AppUtils.unscramble("e_aosresegrmr");
        String message = exception.getMessage();
        // A null exception message is replaced with a default string, so the Pair never holds
        // null.
        pairArr[3] = new Pair(messageKey, message == null ? AppUtils.unscramble("") : message);
        EventTracker.sendEvent(eventName, category, this.resourceId, pairArr);
        // Runs before the delegate check, so the completion work happens even when no listener is
        // set.
        this.onComplete.invoke();
        ProgressListener progressListener = this.delegate;
        if (progressListener == null) {
            return;
        }
        progressListener.onError(exception);
    }

    @Override // app.callback6.DownloadCallback
    public final void onComplete() {
        ResourceInfo offlineResource;
        if (this.loaded) {
            offlineResource = OfflineResourceUtils.resolveResourceInfo(this.resourceId, AppUtils.unscramble(""));
            // Cocos2dxLib.load() is called only when resource info was found, because &&
            // short-circuits.
            if (offlineResource != null && Cocos2dxLib.load()) {
                Cocos2dxLib.nativeOptBcGame(offlineResource.getFilePath(), true);
            }
        }
        String eventName = AppUtils.unscramble("fmel_aedragpo_l");
        String category = AppUtils.unscramble("coosc");
        Pair[] pairArr = new Pair[3];
        long startTime = this.startTime;
        pairArr[0] = new Pair(AppUtils.unscramble("piyatelm"), String.valueOf(startTime));
        pairArr[1] = new Pair(AppUtils.unscramble("tm"), String.valueOf(System.currentTimeMillis() - startTime));
        // The result code depends on loaded, so a completion with no chunks is reported
        // differently from one that received data.
        pairArr[2] = new Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble(this.loaded ? "2" : "1"));
        EventTracker.sendEvent(eventName, category, this.resourceId, pairArr);
        this.onComplete.invoke();
        ProgressListener progressListener = this.delegate;
        if (progressListener == null) {
            return;
        }
        progressListener.onComplete();
    }
}
