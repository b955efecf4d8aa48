package app.upload2;

import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;

/**
 * Coroutine body that logs a failed UploadStatus and hands it to the live data. MediaUploadTask
 * launches it on the main dispatcher after an upload fails.
 */
public final class UploadStatusNotifier extends rHG.kO implements rQa.pw_2 {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> liveData;

    public UploadStatusNotifier(androidx.lifecycle.MutableLiveData<UploadStatus> liveDataValue, rEv.aZ_2<? super UploadStatusNotifier> completion) {
        super(2, (rEv.aZ_2) completion);
        this.liveData = liveDataValue;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UploadStatusNotifier(this.liveData, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadStatusNotifier) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) completion)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        Logger2.INSTANCE.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("udl liapafo"));
        UploadStatus status = new UploadStatus(false, AppUtils.unscramble("udl liapafo"), null, null, 12, null);
        // When launched from MediaUploadTask this runs on the main dispatcher, so the status
        // reaches observers there.
        this.liveData.jY(status);
        return rCY.qI.y;
    }
}
