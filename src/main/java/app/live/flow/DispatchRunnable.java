package app.live.flow;

import android.hardware.camera2.TotalCaptureResult;

import app.gamesession.JoyGameWebBridge;
import app.gamesession.LiveRoomEventArgs;
import app.live.dispatch.CameraHolder;
import app.payload.PayloadProvider;
import app.session5.SessionManager;
import app.settings6.AppContext;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.HashSet;

/**
 * Runnable with two untyped arguments. The type picks the action and fixes what first and second
 * must be. Any type not listed, including 0, takes the default branch.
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
            // Default branch: initializes the payload for the session and dispatches it. Disposal
            // is checked again after init, so nothing is dispatched to a host disposed in the
            // meantime.
            default:
                SessionManager sessionManager = (SessionManager) this.first;
                PayloadProvider config = (PayloadProvider) this.second;
                AppContext context = (AppContext) sessionManager.host;
                if (!context.isDisposed()) {
                    config.init(sessionManager.config.device, sessionManager.settings);
                    if (!context.isDisposed()) {
                        context.getDispatcher().dispatch(config);
                    }
                }
                return;
            case 1:
                CameraHolder.Callbacks callbacks = (CameraHolder.Callbacks) this.first;
                TotalCaptureResult result = (TotalCaptureResult) this.second;
                int i = CameraHolder.Callbacks.STATIC_INIT;
                // Listeners that return true are done. They are gathered and removed after the
                // loop, because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                HashSet<CameraHolder.CaptureResultListener> completed = new HashSet<>();
                HashSet<CameraHolder.CaptureResultListener> listeners = (HashSet<CameraHolder.CaptureResultListener>) callbacks.listeners;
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
                StringBuilder sb = new StringBuilder();
                // The loaded URL is the event's JSON wrapped between two fixed strings.
                sb.append(AppUtils.unscramble("jc:aeeesog{prCmyinmae:nThvg(atGp"));
                sb.append(data.toJson());
                sb.append(AppUtils.unscramble("})"));
                joyGameWebBridge.webView.loadUrl(sb.toString());
                Logger2 logger2 = Logger2.instance;
                String message = AppUtils.unscramble("shTimwscepteyG");
                logger2.d(joyGameWebBridge.name, message);
                return;
        }
    }
}
