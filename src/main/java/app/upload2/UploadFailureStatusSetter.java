package app.upload2;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.api.ApiResult;
import app.util3.StringDecoder2;

/**
 * Coroutine that emits an upload failure status from the validation response.
 */
public final class UploadFailureStatusSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    /**
     * Response of the eligibility check. Only its message is read here.
     */
    public final ApiResult<CheckUpload> result;

    public UploadFailureStatusSetter(androidx.lifecycle.MutableLiveData<UploadStatus> statusData, ApiResult<CheckUpload> apiResult, kotlin.coroutines.Continuation<? super UploadFailureStatusSetter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.statusData = statusData;
        this.result = apiResult;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadFailureStatusSetter(this.statusData, this.result, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadFailureStatusSetter) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Runs once without suspending. The status has false as its first argument and the prefix
        // followed directly by getMsg(), with no separator added here.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // getMsg() is appended as is, so a null message shows up as the text "null" through string
        // concatenation.
        UploadStatus status = new UploadStatus(false, StringDecoder2.unscramble("udla:fol ipa") + this.result.getMsg(), null, null);
        this.statusData.postValue(status);
        return kotlin.Unit.INSTANCE;
    }
}
