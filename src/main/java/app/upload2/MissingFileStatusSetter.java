package app.upload2;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.util3.StringDecoder2;

/**
 * Coroutine that emits the "file missing" status.
 */
public final class MissingFileStatusSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    public MissingFileStatusSetter(androidx.lifecycle.MutableLiveData<UploadStatus> statusData, kotlin.coroutines.Continuation<? super MissingFileStatusSetter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.statusData = statusData;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MissingFileStatusSetter(this.statusData, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MissingFileStatusSetter) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Does not suspend. It sets one status with false as its first argument and returns at
        // once, so no resume point is kept.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        UploadStatus status = new UploadStatus(false, StringDecoder2.unscramble("fnx s l iroiot ftoae es sltniei "), null, null);
        // The message is fixed. Unlike the other status setters, it carries no server or exception
        // text.
        this.statusData.postValue(status);
        return kotlin.Unit.INSTANCE;
    }
}
