/*
 * Logs an upload failure and posts a failed UploadStatus (flag false plus a message, other fields
 * null) to the given LiveData. Runs in one step with no suspension point, so it needs no label.
 * Upload tasks run it through withContext on the IO dispatcher when an upload does not succeed.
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

import app.util3.Logger2;
import util.StringDecoder2;

public final class UploadErrorNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableLiveData<UploadStatus> $statusLiveData;

    public UploadErrorNotifier(MutableLiveData<UploadStatus> statusLiveData, Continuation<? super UploadErrorNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.$statusLiveData = statusLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadErrorNotifier(this.$statusLiveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadErrorNotifier) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension sentinel is fetched but unused, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), StringDecoder2.decode("udl liapafo"));
        // postValue can be called off the main thread; observers receive the value on the main
        // thread, and if several posts land before dispatch only the last one is delivered.
        this.$statusLiveData.postValue(new UploadStatus(false, StringDecoder2.decode("udl liapafo"), null, null));
        return Unit.INSTANCE;
    }
}
