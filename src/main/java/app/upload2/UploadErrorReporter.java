/*
 * Handles a failed upload in one step: logs it, posts a failed UploadStatus to the LiveData, and
 * reports an analytics event carrying the file type and file size. The LiveData posting matches
 * UploadErrorNotifier, with analytics added on top. UploadFileTask runs it on the IO dispatcher
 * when the file is missing, the PUT fails, or the response is not 200.
 */
package app.upload2;

import com.normetra.app.live.lib_commons.model.web.UploadStatus;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.analytics2.EventBuilder;
import app.camera.dispatch.ListHasher;
import app.log.Reporter;
import app.util3.Logger2;
import util.StringDecoder2;

public final class UploadErrorReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableLiveData<UploadStatus> $statusLiveData;
    public final String $fileType;
    /**
     * File size as received from the caller, passed through to the analytics event.
     */
    public final long $fileSize;

    public UploadErrorReporter(MutableLiveData<UploadStatus> statusLiveData, String fileType, long fileSize, Continuation<? super UploadErrorReporter> continuation) {
        super(2, (Continuation) continuation);
        this.$statusLiveData = statusLiveData;
        this.$fileType = fileType;
        this.$fileSize = fileSize;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadErrorReporter(this.$statusLiveData, this.$fileType, this.$fileSize, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadErrorReporter) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), StringDecoder2.decode("udl liapafo"));
        // postValue lets this run on the IO dispatcher; observers get the failed status on the
        // main thread.
        this.$statusLiveData.postValue(new UploadStatus(false, StringDecoder2.decode("udl liapafo"), null, null));
        EventBuilder eventBuilder = new EventBuilder(StringDecoder2.decode("iudlroaeslln__oeap_gyfr"));
        // The parameter key comes from ListHasher.appendValues, called with "0", the builder and
        // two key strings, and is paired with the file type; the success path in UploadFileTask
        // makes the same call with "1".
        eventBuilder.putParam(ListHasher.appendValues("0", eventBuilder, StringDecoder2.decode("ssttua"), "type"), this.$fileType);
        String sizeKey = StringDecoder2.decode("size");
        // The key is produced by DiagnosticsInitializer.putLongAndDecode from the file size, the
        // builder and the size key, and is paired with a decoded string value.
        eventBuilder.putParam(app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(this.$fileSize, eventBuilder, sizeKey, "mgs"), StringDecoder2.decode("uduiadpllooaflc  "));
        // The event is sent through Reporter.Defaults with false and 3 as passed.
        Reporter.Defaults.flush(eventBuilder, false, 3);
        return Unit.INSTANCE;
    }
}
