package app.upload2;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.util3.StringDecoder2;

/**
 * Coroutine that emits an upload failure status from a local exception.
 */
public final class UploadExceptionStatusSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    /**
     * Exception caught by FileUploadTask. Only its message is used, and the stack trace is not
     * kept.
     */
    public final Exception error;

    public UploadExceptionStatusSetter(androidx.lifecycle.MutableLiveData<UploadStatus> statusData, Exception exc, kotlin.coroutines.Continuation<? super UploadExceptionStatusSetter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.statusData = statusData;
        this.error = exc;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadExceptionStatusSetter(this.statusData, this.error, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadExceptionStatusSetter) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        androidx.lifecycle.MutableLiveData<UploadStatus> statusData = this.statusData;
        String unscramble = StringDecoder2.unscramble("udloia af:l p");
        String message = this.error.getMessage();
        // An exception without a message gets a fixed fallback text, so the status text never ends
        // in "null".
        if (message == null) {
            message = StringDecoder2.unscramble("uwrnrore oknn");
        }
        // message is non-null at this point, so concat cannot throw on it.
        statusData.postValue(new UploadStatus(false, unscramble.concat(message), null, null));
        return kotlin.Unit.INSTANCE;
    }
}
