/*
 * Relays a web resource download the same way OfflineResourceListener does: chunks set loaded and
 * forward progress, and error or completion sends a tracking event under the category
 * ReportingDownloadListener uses for WEB, runs the completion function, then notifies the optional
 * delegate. Unlike the offline variant, completion performs no native load step.
 */
package app.game.loader;

import app.callback6.DownloadCallback;
import app.callback6.LoadEvent;
import app.chatroom2.LoadCallback;
import app.game.callback.ProgressListener;
import app.tracking.EventTracker;
import app.util3.AppUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebResourceListener implements DownloadCallback {
    public final ProgressListener delegate;
    /**
     * Becomes true on the first chunk; onComplete uses it to pick the result code.
     */
    public boolean loaded;
    public final Function0<Unit> onComplete;
    public final String resourceId;
    public final long startTime;

    /**
     * The CacheEvictor is held only as a Function0 and invoked on both error and completion;
     * progressListener may be null.
     */
    public WebResourceListener(String resourceId, long startTime, CacheEvictor onComplete, LoadCallback progressListener) {
        this.resourceId = resourceId;
        this.startTime = startTime;
        this.onComplete = onComplete;
        this.delegate = progressListener;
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
        String category = AppUtils.unscramble("wbe");
        Pair[] pairArr = new Pair[4];
        long startTime = this.startTime;
        pairArr[0] = new Pair(AppUtils.unscramble("piyatelm"), String.valueOf(startTime));
        // Duration since startTime, e.g. a start of 5000 and a clock of 5200 give "200".
        pairArr[1] = new Pair(AppUtils.unscramble("tm"), String.valueOf(System.currentTimeMillis() - startTime));
        pairArr[2] = new Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("3"));
        String messageKey = AppUtils.unscramble("e_aosresegrmr");
        String message = exception.getMessage();
        // A null message becomes a default string, so the tracked pair never holds null.
        pairArr[3] = new Pair(messageKey, message == null ? AppUtils.unscramble("") : message);
        EventTracker.sendEvent(eventName, category, this.resourceId, pairArr);
        // Called before the delegate check, so the completion function runs whether or not a
        // listener exists.
        this.onComplete.invoke();
        ProgressListener progressListener = this.delegate;
        if (progressListener == null) {
            return;
        }
        progressListener.onError(exception);
    }

    @Override // app.callback6.DownloadCallback
    public final void onComplete() {
        String eventName = AppUtils.unscramble("fmel_aedragpo_l");
        String category = AppUtils.unscramble("wbe");
        Pair[] pairArr = new Pair[3];
        long startTime = this.startTime;
        pairArr[0] = new Pair(AppUtils.unscramble("piyatelm"), String.valueOf(startTime));
        pairArr[1] = new Pair(AppUtils.unscramble("tm"), String.valueOf(System.currentTimeMillis() - startTime));
        // A completion with no prior onChunk is reported with a different code than one that
        // received data.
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
