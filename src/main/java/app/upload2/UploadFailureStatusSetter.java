package app.upload2;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.api.ApiResult;
import app.util3.StringDecoder2;

/**
 * Coroutine that emits an upload failure status from the validation response.
 */
public final class UploadFailureStatusSetter extends rHG.kO implements rQa.pw_2 {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    /**
     * Response of the eligibility check. Only its message is read here.
     */
    public final ApiResult<CheckUpload> result;

    public UploadFailureStatusSetter(androidx.lifecycle.MutableLiveData<UploadStatus> statusData, ApiResult<CheckUpload> apiResult, rEv.aZ_2<? super UploadFailureStatusSetter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.statusData = statusData;
        this.result = apiResult;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UploadFailureStatusSetter(this.statusData, this.result, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadFailureStatusSetter) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Runs once without suspending. The status has false as its first argument and the prefix
        // followed directly by getMsg(), with no separator added here.
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y($result);
        // getMsg() is appended as is, so a null message shows up as the text "null" through string
        // concatenation.
        UploadStatus status = new UploadStatus(false, StringDecoder2.unscramble("udla:fol ipa") + this.result.getMsg(), null, null, 12,
                null);
        this.statusData.jY(status);
        return rCY.qI.y;
    }
}
