package app.live.flow;

import android.hardware.camera2.TotalCaptureResult;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.backoff.DeviceState;
import app.gamesession.JoyGameWebBridge;
import app.gamesession.LiveRoomEventArgs;
import app.live.dispatch.CameraHolder;
import app.payload.PayloadProvider;
import app.session5.SessionManager;
import app.settings6.AppContext;
import app.sparse.SparseDataHolder;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.normetra.app.live.internal.activity.login.ComInfoJsImp;

import java.util.HashSet;

import lifecycle.StateDispatcher;

import reflect.FieldAccessor;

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
            case 2:
                SparseDataHolder.Updates.apply((SparseDataHolder) this.first, (LongSparseArray) this.second);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.aZ((AudioRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
            case 4:
                VideoRendererEventListener.EventDispatcher.aZ((VideoRendererEventListener.EventDispatcher) this.first, (DecoderCounters) this.second);
                return;
            case 5:
                ComInfoJsImp.runGameEntranceAnimation((androidx.appcompat.app.eN_2) this.first, (String) this.second);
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
            case 7:
                DeviceState deviceState = DeviceState.INSTANCE;
                AppUtils.unscramble("");
                View view = null;
                // Any failure while reading the view field leaves view null, so this item is
                // skipped without error.
                try {
                    DeviceState.INSTANCE.getClass();
                    FieldAccessor fieldAccessor = (FieldAccessor) DeviceState.viewFieldAccessor.getValue();
                    if (fieldAccessor != null) {
                        Object obj = this.second;
                        Object fieldValue;
                        // Reads through the shared accessor are serialized on the accessor itself.
                        synchronized (fieldAccessor) {
                            fieldValue = fieldAccessor.getFieldValue(obj);
                        }
                        view = (View) fieldValue;
                    }
                } catch (Throwable unused) {
                }
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        StateDispatcher stateDispatcher = DeviceState.INSTANCE;
                        stateDispatcher.getClass();
                        // Only items whose layout params qualify as trackable are recorded; all
                        // others are ignored.
                        if (DeviceState.isTrackable(layoutParams)) {
                            HashSet<Object> hashSet = DeviceState.trackedItems;
                            // switchOn fires only on the change from an empty set to one item.
                            // Adding an item already present leaves the set unchanged.
                            if (hashSet.isEmpty()) {
                                stateDispatcher.switchOn();
                            }
                            hashSet.add(this.second);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
