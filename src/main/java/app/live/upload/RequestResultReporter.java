/*
 * Runs one repository sync inside a coroutine and hands the outcome to the view model. syncRecord
 * may suspend; in that case state records it and the resumed run takes the Result2 from the resume
 * argument. Failures other than cancellation are logged. The result's value is then cast to
 * ShowContent and posted together with the tag and the message.
 */
package app.live.upload;

import app.live.model.Failure;
import app.live.model.Result2;
import app.anchor.ShowContent;
import app.sync.SyncHolder;
import sync.SyncRepository;
import app.util3.AppUtils;
import app.util3.Logger2;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Syncs a record for tag and source and logs a failure. It then publishes a PaymentSession to
 * uploadResult whether the sync succeeded or failed.
 */
public final class RequestResultReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final String source;
    /**
     * 0 before the sync call, 1 once it has suspended.
     */
    public int state;
    public final String tag;
    public final ChatUploadViewModel viewModel;

    /**
     * The argument order is tag, source, view model, message, and create passes the fields back in
     * that same order.
     */
    public RequestResultReporter(String str, String str2, ChatUploadViewModel chatUploadViewModel, String str3, Continuation<? super RequestResultReporter> continuation) {
        super(2, (Continuation) continuation);
        this.tag = str;
        this.source = str2;
        this.viewModel = chatUploadViewModel;
        this.message = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestResultReporter(this.tag,this.source,this.viewModel,this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestResultReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Result2 result2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        String tag = this.tag;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
            result2 = (Result2) obj;
        } else {
            ResultKt.throwOnFailure(obj);
            SyncRepository syncRepository = SyncHolder.getSync();
            // state is set to 1 first, so that if syncRecord suspends, the next run takes the
            // other branch and reads the Result2 from obj.
            this.state = 1;
            obj = syncRepository.syncRecord(tag,this.source,this);
            if (obj == coroutineSingletons){
                return coroutineSingletons;
            }
            result2 = (Result2) obj;
        }
        // A cancellation failure is not logged, but it still reaches the post below.
        if (result2 instanceof Failure) {
            Throwable cause = ((Failure) result2).cause;
            if (!(cause instanceof CancellationException)) {
                Logger2 logger = Logger2.INSTANCE;
                String logTag = AppUtils.unscramble("UeMpseUlrtaeddo");
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.unscramble("cCnrrhncree  tooet:eorkSc"));
                sb.append(cause);
                logger.e(logTag, sb.toString());
            }
        }
        // value() is cast to ShowContent for both outcomes; what it returns for a Failure is up to
        // Result2.
        ShowContent data = (ShowContent) result2.value();
        this.viewModel.uploadResult.postValue(new PaymentSession(tag,this.message,data));
        return Unit.INSTANCE;
    }
}
