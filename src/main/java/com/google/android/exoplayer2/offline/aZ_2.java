/*
 * Runs one of five deferred jobs on the stored target, picked by the task code given to the
 * constructor. Case 1 stops a session player and marks the host idle. Case 2 ends a tap gesture
 * and may close room listeners. Case 3 moves two containers below an inflated view. Case 4 tags a
 * music control view. Case 5 runs a wrapped Runnable and records its thread name in a shared list.
 * Any other code does nothing.
 */
package com.google.android.exoplayer2.offline;

import android.view.View;
import android.view.ViewGroup;

import app.camera.dispatch.ListHasher;
import app.media.player.MediaPlayer2;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.storage.UiUtils;

import app.live.gift2.RoomEventListener;
import app.live.gift2.TouchGestureHandler;

import host.SessionHost;

import hot.DownloadManager2;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui2.ViewHelper;

import kotlin.Unit;

import lifecycle.MainHandlerProvider;

import app.live.room4.LiveMusicPanel;

import app.live.room3.LiveVideoPanel;

import text.Strings;

import app.util3.AppUtils;
import app.util3.Logger2;

/* Runs one of several deferred tasks on the target, chosen by y. */
public final class aZ_2 implements Runnable {
    public final int y;
    public final Object ct;

    public aZ_2(Object target, int taskType) {
        this.y = taskType;
        this.ct = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // ct must be the type its case casts to.
        switch (this.y) {
            case 1:
                SessionHost sessionHost = (SessionHost) this.ct;
                // The stop and the log share one try, so a failure is only logged and the host is
                // still marked idle afterwards.
                try {
                    DownloadManager2 downloadManager2 = sessionHost.mediaManager;
                    // Either the manager or its session may be null; in that case nothing is
                    // stopped, but isIdle is still set to true.
                    if (downloadManager2 != null) {
                        MediaPlayer2 session = downloadManager2.session;
                        if (session != null) {
                            session.stop();
                        }
                    }
                    Logger2 appLogger = Logger2.Logger;
                    Logger2.info(AppUtils.unscramble("ddlol-UCliaoenqdVroptroe"), AppUtils.unscramble("onesTo rEpdndcsnoat"));
                } catch (Exception e) {
                    LiveEventHandler.appendAndLogError("onese=snprc ratnEodrr Tdoo", new StringBuilder(), e, Logger2.Logger, AppUtils.unscramble("ddlol-UCliaoenqdVroptroe"));
                }
                sessionHost.isIdle = true;
                return;
            case 2:
                TouchGestureHandler touchGestureHandler = (TouchGestureHandler) this.ct;
                // Listeners are closed only when exactly one tap was counted and taps are enabled.
                // The count is reset to 0 in every path, so the next gesture starts from zero.
                if (touchGestureHandler.tapCount == 1 && touchGestureHandler.tapEnabled) {
                    Iterator<RoomEventListener> it = touchGestureHandler.mListeners.iterator();
                    while (it.hasNext()) {
                        it.next().close();
                    }
                }
                touchGestureHandler.tapCount = 0;
                return;
            case 3:
                LiveVideoPanel liveVideoPanel = (LiveVideoPanel) this.ct;
                View view = liveVideoPanel.inflatedView;
                int y = view != null ? (int) view.getY() : 0;
                View view2 = liveVideoPanel.inflatedView;
                int height = view2 != null ? view2.getHeight() : 0;
                // Top margin = view top + view height + 20dp in pixels. Example: y=100 and
                // height=300 at a density where 20dp is 60px gives 460. With no inflated view,
                // both y and height are 0 and the margin is just the 20dp value.
                int dpToPxFloat = y + height + ((int) UiUtils.dpToPxFloat(20));
                Logger2 panelLogger = Logger2.Logger;
                StringBuilder builder = new StringBuilder();
                ListHasher.buildMessage("mnaoigT=rp", builder, dpToPxFloat, ", y=", y);
                panelLogger.d(LiveVideoPanel.TAG, ListHasher.concatInt(" hieg=ht", builder, height));
                // Margins change only for a positive result, and each container is updated
                // separately if it exists, so a missing main container does not block the remote
                // one.
                if (dpToPxFloat > 0) {
                    ViewGroup viewGroup = liveVideoPanel.mainContainer;
                    if (viewGroup != null) {
                        ViewHelper.updateMargins(viewGroup, null, dpToPxFloat, null, 13);
                    }
                    ViewGroup viewGroup2 = liveVideoPanel.remoteContainer;
                    if (viewGroup2 != null) {
                        ViewHelper.updateMargins(viewGroup2, null, dpToPxFloat, null, 13);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                LiveMusicPanel liveMusicPanel = (LiveMusicPanel) this.ct;
                // The tag is set only when the adapter has a selected music item and the control
                // view exists; otherwise nothing changes.
                if (liveMusicPanel.getAdapter().getSelectedMusic() != null && liveMusicPanel.controlView != null) {
                    liveMusicPanel.controlView.setTag(AppUtils.unscramble("ryelap"));
                    return;
                }
                return;
            case 5:
                Runnable runnable = (Runnable) this.ct;
                MainHandlerProvider threadInfo = MainHandlerProvider.INSTANCE;
                String name = Thread.currentThread().getName();
                int myTid = android.os.Process.myTid();
                long currentTimeMillis = System.currentTimeMillis();
                Logger2 logger = Logger2.Logger;
                String tag = MainHandlerProvider.TAG;
                logger.d(tag, Strings.concat("thread run: tid = ", myTid, ", name =", name));
                // The wrapped runnable runs on the current thread. If it throws, the name is not
                // added to the list and the finish line is not logged.
                runnable.run();
                ArrayList threadNames = MainHandlerProvider.threadNames;
                // threadNames is shared, so the add and the size read happen under its lock. The
                // logged pool size is 5 minus the list size; for example, 2 recorded names log 3.
                synchronized (threadNames) {
                    threadNames.add(name);
                    logger.d(tag, "thread(" + myTid + "," + name + ") finished, alive time " + (System.currentTimeMillis() - currentTimeMillis) + ", now pool size = " + (5 - threadNames.size()));
                    Unit result = Unit.INSTANCE;
                }
                return;
        }
    }
}
