package app.live.dispatch;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import app.camera.CameraCallbackHost;
import app.util3.StringDecoder2;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.normetra.lib.goldeneye.lifecycle.supervisor.LifecycleSupervisor;
import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorWhenMappings;

import java.util.concurrent.Executor;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the receiver first and the kind second. run() reads second and third as the arguments
     * for that receiver.
     */
    public MultiTaskRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                {
                    CameraHolder cameraHolder = (CameraHolder) obj3;
                    Executor executor = (Executor) obj2;
                    CameraCallbackHost cameraCallbackHost = (CameraCallbackHost) obj;
                    CameraHolder.CallbackRegistry registry = cameraHolder.callbackRegistry;
                    // The callback and its executor are recorded together, so the callback is
                    // later delivered on the executor given here.
                    registry.callbacks.add(cameraCallbackHost);
                    registry.executors.put(cameraCallbackHost, executor);
                    return;
                }
            case 1:
                {
                    View view = (View) obj2;
                    Rect rect = (Rect) obj;
                    androidx.fragment.app.BB_2.gK(view, rect);
                    return;
                }
            case 2:
                {
                    NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler) obj3;
                    LoginClient.Request request = (LoginClient.Request) obj2;
                    Bundle bundle = (Bundle) obj;
                    try {
                        // Runs in this order. If the first call throws, the second is skipped and
                        // the error path reports to the request instead.
                        nativeAppLoginMethodHandler.hW(bundle, request);
                        nativeAppLoginMethodHandler.jv(bundle, request);
                    } catch (FacebookServiceException e) {
                        FacebookRequestError facebookRequestError = e.y();
                        nativeAppLoginMethodHandler.iz(request, facebookRequestError.aZ(), facebookRequestError.bD(),
                                String.valueOf(facebookRequestError.ab()));
                    } catch (FacebookException e2) {
                        nativeAppLoginMethodHandler.iz(request, null, e2.getMessage(), null);
                    }
                    return;
                }
            case 3:
                AudioRendererEventListener.EventDispatcher.ct((AudioRendererEventListener.EventDispatcher) obj3,
                        (Format) obj2, (DecoderReuseEvaluation) obj);
                return;
            // Any kind other than 0 to 3 lands here.
            default:
                {
                    int state = SupervisorWhenMappings.STATE;
                    LifecycleSupervisor.Companion companion = LifecycleSupervisor.COMPANION;
                    StringDecoder2.decode("");
                    return;
                }
        }
    }
}
