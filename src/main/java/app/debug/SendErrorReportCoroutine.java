/*
 * Suspend lambda that calls LogUploader.uploadLatest once. If the upload throws, it logs the error
 * and sends an analytics event carrying the exception message. A normal result, true or false,
 * causes no further action. label is 0 on the first call and 1 after the upload has suspended and
 * resumed. The uploader is captured at construction and handed to every copy made by create.
 */
package app.debug;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.util3.AppUtils;
import app.util3.Logger2;

import app.hashing.EventParamChain;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendErrorReportCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final LogUploader uploader;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendErrorReportCoroutine(this.uploader, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SendErrorReportCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Arity 2 matches the (scope, continuation) signature of invoke.
     */
    public SendErrorReportCoroutine(LogUploader logUploader, Continuation<? super SendErrorReportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.uploader = logUploader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Only states 0 and 1 are valid; in state 1 the failure check is deferred to inside the
        // try, so upload errors reach the catch.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Failures of the upload are captured and reported instead of thrown
        try {
            if (i == 0) {
                LogUploader logUploader = this.uploader;
                // label becomes 1 before the call, so a resume after suspension takes the else
                // branch, which rethrows any failure into the catch.
                this.label = 1;
                obj = logUploader.uploadLatest(this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            // A normal result is unboxed and boxed again but not used further; a result that is
            // not a Boolean would throw here and also land in the catch.
            obj2 = Boolean.valueOf(((Boolean) obj).booleanValue());
        } catch (Throwable th) {
            // Wrapping the throwable in Result.Failure lets the code below handle success and
            // failure in one place.
            obj2 = new Result.Failure(th);
        }
        Throwable exceptionOrNull = obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null;
        if (exceptionOrNull != null) {
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.e(AppUtils.unscramble("DRiepreysguoobt"), AppUtils.unscramble("ud p:aeilgo eotop lcnx") + exceptionOrNull);
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("ud_larpotgouslle_"));
            // Arguments are evaluated innermost first, so both EventParamChain calls run before
            // putParam stores the exception message, which may be null.
            eventBuilder.putParam(EventParamChain.putAndNextKey("olFerniua", eventBuilder, EventParamChain.putAndNextKey("0", eventBuilder, AppUtils.unscramble("rteuls"), "type"), "mgs"), exceptionOrNull.getMessage());
            Reporter.Logs.flush(eventBuilder, false, 3);
        }
        return Unit.INSTANCE;
    }
}
