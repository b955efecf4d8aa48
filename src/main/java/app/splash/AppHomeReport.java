/*
 * Sends one app-home report for this device as a coroutine body and logs the outcome. create
 * builds a fresh instance for each run, and invoke starts it at label 0, where the config source's
 * suspending sendAppHomeReport gets the device id and the app-home scene. If that call suspends,
 * the coroutine machinery later resumes invokeSuspend at label 1 with the Result2, so both paths
 * meet at the result handling. A Success is logged at info level, and a Failure is logged as an
 * error only when its cause is a NetException.
 */
package app.splash;

import android.app.Application;

import app.config4.ConfigHolder;
import config.ConfigSource;
import app.core.App;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.prefs2.DeviceInfo;
import app.config6.AvatarState;
import app.util3.Logger2;
import app.util3.StringDecoder;
import com.normetra.lib.wire.publish.NetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppHomeReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppHomeReport(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppHomeReport) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 means sendAppHomeReport suspended and has now resumed with its result in obj;
        // any other nonzero label is rejected with an IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            ConfigSource configService = ConfigHolder.getConfig();
            Application application = App.instance;
            // App.instance is passed through as is, so getDeviceId receives null when the
            // application object is unset.
            String deviceId = DeviceInfo.getDeviceId(application == null ? null : application);
            AvatarState scene = AvatarState.REPORT_BUSS_VERC_SCENE_APP_HOME;
            // The label is set before the call so that a resumption skips the request and goes
            // straight to the result checks.
            this.label = 1;
            obj = configService.sendAppHomeReport(deviceId, scene, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            Logger2.info(StringDecoder.decode("ShvltpisytaciA"), StringDecoder.decode("rtVocseucccoeueBn sepSrs rsesn"));
        }
        // A Failure whose cause is not a NetException falls through with no log at all.
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            if (cause instanceof NetException) {
                NetException e = (NetException) cause;
                Logger2.INSTANCE.e(StringDecoder.decode("ShvltpisytaciA"),
                        StringDecoder.decode("rtVoE =BreresnopereccursdtNor o") + e.getCode() + StringDecoder.decode(" ae=emsgs") + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    public AppHomeReport() {
        super(0);
        if (true) {
            throw null;
        }
    }

    public AppHomeReport(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
