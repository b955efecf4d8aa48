/*
 * Carries an int type and two untyped arguments. When run, it either hands a camera capture result
 * to a set of listeners or pushes live-room event data into a game web view as a script. Any type
 * other than 1 or 6 makes run() do nothing. The caller must pass first and second of the classes
 * the chosen type casts to, or run() throws ClassCastException.
 */
package app.live.flow;

import android.hardware.camera2.TotalCaptureResult;

import app.gamesession.JoyGameWebBridge;
import app.gamesession.LiveRoomEventArgs;
import app.live.dispatch.CameraHolder;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.HashSet;

/**
 * Runnable with two untyped arguments. The type picks the action and fixes what first and second
 * must be.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object second;
    public final Object first;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Every listener gets the capture result. Listeners that return true are collected and
            // removed after the loop, because removing them inside the for-each over the HashSet
            // would throw ConcurrentModificationException. Listeners that return false stay
            // registered for later results.
            case 1:
                CameraHolder.Callbacks callbacks = (CameraHolder.Callbacks) this.first;
                TotalCaptureResult result = (TotalCaptureResult) this.second;
                int i = CameraHolder.Callbacks.STATIC_INIT;
                HashSet<CameraHolder.CaptureResultListener> completed = new HashSet<>();
                HashSet<CameraHolder.CaptureResultListener> listeners = callbacks.listeners;
                for (CameraHolder.CaptureResultListener listener : listeners) {
                    if (listener.onCaptureResult(result)) {
                        completed.add(listener);
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed);
                }
                return;
            case 6:
                JoyGameWebBridge joyGameWebBridge = (JoyGameWebBridge) this.first;
                LiveRoomEventArgs data = (LiveRoomEventArgs) this.second;
                // The script text is a fixed prefix, then the output of data.toJson(), then a
                // fixed suffix, and it is handed to loadUrl. The JSON is therefore placed into the
                // script exactly as toJson() produced it.
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.unscramble("jc:aeeesog{prCmyinmae:nThvg(atGp"));
                sb.append(data.toJson());
                sb.append(AppUtils.unscramble("})"));
                joyGameWebBridge.webView.loadUrl(sb.toString());
                Logger2 logger2 = Logger2.instance;
                String message = AppUtils.unscramble("shTimwscepteyG");
                // The log entry is tagged with the bridge's name and is written after loadUrl has
                // been called.
                logger2.d(joyGameWebBridge.name, message);
                return;
        }
    }
}
