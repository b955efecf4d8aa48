package app.util3;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The IO body of an UploadTask (StartUploadCoroutine): requests the task's path, trying up to
 * task.id times, and hands the answer's status code, the path and the status message to
 * SuccessNotifier, or the last failure to ErrorNotifier, on the main thread. A path without a
 * scheme is taken as a host and asked over https.
 */
public final class PublishApi extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UploadTask $task;
    public int label;

    public PublishApi(UploadTask task, Continuation<? super PublishApi> continuation) {
        super(2, (Continuation) continuation);
        this.$task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PublishApi(this.$task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PublishApi) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                String path = this.$task.path;
                Function2 notifier = null;
                Exception lastError = null;
                int attempts = Math.max(1, this.$task.id);
                for (int i = 0; i < attempts && notifier == null; i++) {
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(path.contains("://") ? path : "https://" + path).openConnection();
                        int code = connection.getResponseCode();
                        notifier = new SuccessNotifier(code, this.$task, path, connection.getResponseMessage(), null);
                    } catch (Exception e) {
                        lastError = e;
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
                if (notifier == null) {
                    notifier = new ErrorNotifier(this.$task, lastError, null);
                }
                this.label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), notifier, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
