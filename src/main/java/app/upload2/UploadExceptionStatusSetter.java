package app.upload2;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import app.util3.StringDecoder2;

/**
 * Coroutine that emits an upload failure status from a local exception.
 */
public final class UploadExceptionStatusSetter extends rHG.kO implements rQa.pw_2 {
    public final androidx.lifecycle.MutableLiveData<UploadStatus> statusData;

    /**
     * Exception caught by FileUploadTask. Only its message is used, and the stack trace is not
     * kept.
     */
    public final Exception error;

    public UploadExceptionStatusSetter(androidx.lifecycle.MutableLiveData<UploadStatus> statusData, Exception exc, rEv.aZ_2<? super UploadExceptionStatusSetter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.statusData = statusData;
        this.error = exc;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UploadExceptionStatusSetter(this.statusData, this.error, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadExceptionStatusSetter) (Object) create((rYo.Ge_2) coroutineScope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y($result);
        androidx.lifecycle.MutableLiveData<UploadStatus> statusData = this.statusData;
        String unscramble = StringDecoder2.unscramble("udloia af:l p");
        String message = this.error.getMessage();
        // An exception without a message gets a fixed fallback text, so the status text never ends
        // in "null".
        if (message == null) {
            message = StringDecoder2.unscramble("uwrnrore oknn");
        }
        // message is non-null at this point, so concat cannot throw on it.
        statusData.jY(new UploadStatus(false, unscramble.concat(message), null, null, 12, null));
        return rCY.qI.y;
    }
}
