/*
 * Dispatches one named event to the native bridge and suspends until the bridge answers through a
 * ContinuationResumer. Before dispatching, if the engine reports the LAUNCH state, it does several
 * restore steps. It re-registers the accelerometer listeners, but only when the bridge is ready.
 * It also requests audio focus for the GL view, enables the orientation helper, calls bD on the
 * view and sends an extra event with empty params. The answer comes back through a
 * SafeContinuation that wraps this coroutine's intercepted continuation, and the value passed to
 * it becomes the coroutine's result.
 */
package app.bridge5;

import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;
import android.view.OrientationEventListener;

import app.game.loader.LogFacade;
import app.jsbridge.NativeBridgeManager;
import app.util3.AppUtils;

import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxAccelerometer;
import org.cocos2dx.lib.Cocos2dxAudioFocusManager;
import org.cocos2dx.lib.Cocos2dxLib;

import kotlinx.coroutines.CoroutineScope;

public final class EngineLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before dispatch, 1 once the bridge has been handed the resumer; any other value on entry
     * is rejected.
     */
    public int label;
    public final GameBridge engine;
    public final String eventName;
    public final HashMap<String, Object> params;

    public EngineLaunchCoroutine(GameBridge gameBridge, String eventName, HashMap<String, Object> params,
            kotlin.coroutines.Continuation<? super EngineLaunchCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.engine = gameBridge;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        String eventName = this.eventName;
        HashMap<String, Object> params = this.params;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EngineLaunchCoroutine(this.engine, eventName, params,
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EngineLaunchCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            GameBridge gameBridge = this.engine;
            String str = this.eventName;
            HashMap<String, Object> hashMap = this.params;
            // Set before dispatch because the bridge may answer later on another thread, and that
            // resume must land in the label 1 branch.
            this.label = 1;
            // SafeContinuation lets an answer given synchronously inside dispatchNative come
            // straight back from getOrThrow, while a later answer resumes through the dispatcher.
            kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this));
            // On the first call after launch, bring sensors, audio focus and the view back up.
            if (Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.LAUNCH) {
                LogFacade.INSTANCE.i("8ebeee0e6f", "ba14ffc9");
                // Only the sensor re-registration waits for isReady; the audio, orientation, view
                // and event steps below run whenever the state is LAUNCH.
                if (gameBridge.isReady) {
                    Cocos2dxAccelerometer accelerometer = gameBridge.accelerometer;
                    if (accelerometer != null) {
                        SensorManager sensorManager = accelerometer.y;
                        // Rate 1 is SensorManager.SENSOR_DELAY_GAME and is used for all three
                        // sensors.
                        sensorManager.registerListener(accelerometer, accelerometer.ab, 1);
                        sensorManager.registerListener(accelerometer, accelerometer.bD, 1);
                        sensorManager.registerListener(accelerometer, accelerometer.aZ, 1);
                    }
                }
                Cocos2dxGLSurfaceView focusView = gameBridge.glView;
                synchronized (Cocos2dxAudioFocusManager.class) {
                    // Stored before the null check, so a null view also replaces whatever view the
                    // manager held before.
                    Cocos2dxAudioFocusManager.y = focusView;
                    // A null view only logs an error. Otherwise focus is requested on stream 3
                    // (STREAM_MUSIC) for gain 1 (AUDIOFOCUS_GAIN), and only a return of 1
                    // (AUDIOFOCUS_REQUEST_GRANTED) picks the success log.
                    if (focusView == null) {
                        Log.e(AppUtils.unscramble("AFMeoauursigadcno"),
                                AppUtils.unscramble("rsiui ue ueAoasfenqd ,ai ufliloeclFgstS!l dewVusrc"));
                    } else if (((AudioManager) focusView.getContext().getSystemService(AppUtils.unscramble("auiod")))
                            .requestAudioFocus(Cocos2dxAudioFocusManager.ab, 3, 1) == 1) {
                        Log.d(AppUtils.unscramble("AFMeoauursigadcno"), AppUtils.unscramble("rsiuceAouqd doctsuesceeFu"));
                    } else {
                        Log.e(AppUtils.unscramble("AFMeoauursigadcno"), AppUtils.unscramble("rsiuieAoaqd !oltfudsceeFu"));
                    }
                }
                OrientationEventListener orientationEventListener = gameBridge.orientationHelper;
                if (orientationEventListener != null) {
                    orientationEventListener.enable();
                }
                Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = gameBridge.glView;
                if (cocos2dxGLSurfaceView != null) {
                    cocos2dxGLSurfaceView.bD();
                }
                NativeBridgeManager bridgeListener = gameBridge.bridgeListener;
                if (bridgeListener != null) {
                    // Sent with a fresh empty map and no resumer, so this extra event is fired
                    // without waiting for a reply.
                    bridgeListener.dispatchNative(AppUtils.unscramble("accpmvoeAeBeipt"), new HashMap<>(), null);
                }
            }
            NativeBridgeManager bridgeListener2 = gameBridge.bridgeListener;
            if (bridgeListener2 != null) {
                // Only this dispatch carries the resumer, so the bridge's reply to this event is
                // what completes the coroutine.
                bridgeListener2.dispatchNative(str, hashMap, new ContinuationResumer(safeContinuation));
            }
            // Returns the value directly if the bridge already answered during dispatchNative;
            // otherwise it returns COROUTINE_SUSPENDED, which is passed up to the caller.
            result = safeContinuation.getOrThrow();
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // On resume, result holds the bridge's answer and is returned unchanged.
        return result;
    }
}
