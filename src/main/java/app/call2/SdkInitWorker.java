/*
 * Runs on the main dispatcher as the last stage of SDK start-up launched by NimSdkInitializer. It
 * finishes in one pass with no suspension point: it starts the SDK when initAll is set and then
 * marks NimSdkInitGate ready.
 */
package app.call2;

import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nimlib.sdk.NIMClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SdkInitWorker
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Passed on from NimSdkInitializer; it decides whether the SDK is started here.
     */
    public final boolean initAll;

    public SdkInitWorker(boolean initAll, Continuation<? super SdkInitWorker> continuation) {
        super(2, (Continuation) continuation);
        this.initAll = initAll;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // initSDK is called only on the full path, after NIMClient.config has already run in
        // NimSdkInitializer.
        if (initAll) {
            NIMClient.initSDK();
        }
        // Reached on both branches, so the gate is marked ready even when the SDK start is
        // skipped.
        NimSdkInitGate.INSTANCE.markReady();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only initAll is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new SdkInitWorker(initAll, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SdkInitWorker) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
