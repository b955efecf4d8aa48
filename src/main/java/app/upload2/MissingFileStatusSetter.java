package app.upload2;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.util3.StringDecoder2;

/**
 * Coroutine that emits the "file missing" status.
 */
public final class MissingFileStatusSetter extends rHG.kO implements rQa.pw_2 {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    public MissingFileStatusSetter(androidx.lifecycle.MutableLiveData<UploadStatus> statusData, rEv.aZ_2<? super MissingFileStatusSetter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.statusData = statusData;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new MissingFileStatusSetter(this.statusData, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MissingFileStatusSetter) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Does not suspend. It sets one status with false as its first argument and returns at
        // once, so no resume point is kept.
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y($result);
        UploadStatus status = new UploadStatus(false, StringDecoder2.unscramble("fnx s l iroiot ftoae es sltniei "), null, null, 12,
                null);
        // The message is fixed. Unlike the other status setters, it carries no server or exception
        // text.
        this.statusData.jY(status);
        return rCY.qI.y;
    }
}
