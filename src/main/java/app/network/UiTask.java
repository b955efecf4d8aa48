/*
 * Packs one deferred action into a Runnable: the constructor stores a kind code and three untyped
 * objects, and run() casts them to the types that kind expects. Kind 0 hands an HTTP result to the
 * request's callback, kind 1 puts a thumbnail on a live-room preview holder, and every other kind
 * runs a list of preference callbacks. Passing the wrong objects for a kind fails with a
 * ClassCastException when the task runs.
 */
package app.network;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.info.AppEnv;

import app.identity.Logger;

import app.util3.AppUtils;

import app.live.room4.LiveRoomPreviewHolder;

import prefs.PrefsCallback;
import prefs.PrefsStore;

import java.util.List;

import okhttp3.Response;

/**
 * Runnable that performs one of several actions, selected by its kind.
 */
public final class UiTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public UiTask(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                HttpRequest request = (HttpRequest) target;
                Response response = (Response) extra;
                try {
                    ResultCallback callback = request.callback;
                    // Any exception from here or from the callback is logged with its message and
                    // rethrown only when strict mode is set.
                    response.cacheResponse();
                    callback.onSuccess(payload);
                } catch (Exception e) {
                    Logger.error(HttpRequest.cache, AppUtils.unscramble("nrseenopeiwoceepk txr=o stn") + e.getMessage());
                    e.printStackTrace();
                    if (AppEnv.Config.strictMode) {
                        throw e;
                    }
                }
                return;
            }
            case 1: {
                LiveRoomPreviewHolder holder = (LiveRoomPreviewHolder) target;
                Drawable drawable = (Drawable) payload;
                ImageView video = (ImageView) extra;
                holder.setFadeAnimator(null);
                // The drawable is applied only when the thumbnail view exists; the alpha change
                // and retry happen either way.
                if (holder.getThumbnailView() != null) {
                    holder.getThumbnailView().setImageDrawable(drawable);
                }
                video.setAlpha(0f);
                holder.scheduleRetry();
                return;
            }
            default: {
                PrefsStore store = (PrefsStore) target;
                List<PrefsCallback> callbacks = (List<PrefsCallback>) payload;
                // Callbacks run in list order, on whichever thread runs this task.
                for (PrefsCallback cb : callbacks) {
                    cb.execute();
                }
                return;
            }
        }
    }
}
