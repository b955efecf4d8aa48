package app.upload2;

import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

/**
 * Coroutine body that logs a failed UploadStatus and hands it to the live data. MediaUploadTask
 * launches it on the main dispatcher after an upload fails.
 */
public final class UploadStatusNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> liveData;

    public UploadStatusNotifier(androidx.lifecycle.MutableLiveData<UploadStatus> liveDataValue, kotlin.coroutines.Continuation<? super UploadStatusNotifier> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.liveData = liveDataValue;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadStatusNotifier(this.liveData, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadStatusNotifier) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Logger2.INSTANCE.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("udl liapafo"));
        UploadStatus status = new UploadStatus(false, AppUtils.unscramble("udl liapafo"), null, null);
        // When launched from MediaUploadTask this runs on the main dispatcher, so the status
        // reaches observers there.
        this.liveData.postValue(status);
        return kotlin.Unit.INSTANCE;
    }
}
