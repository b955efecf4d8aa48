/*
 * Fetches the chat options through RetryOps.retry, passing the arguments 3 and 500L and a
 * DelayCoroutine block that fetches the summary. On a Success result it logs the options, writes
 * their count to the count state and stores the options object in the options state. On a Failure
 * it logs the cause through MapAppender, except when the cause is a CancellationException. In that
 * case nothing is logged.
 */
package app.chat2;

import app.live.model.Failure;

import app.live.model.Result2;

import app.live.model.RetryOps;

import app.live.model.Success;

import app.model.Options;

import app.util3.AppUtils;

import app.util3.Logger2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final ChatViewModel viewModel;

    public RetryCoroutine(ChatViewModel viewModel, Continuation<? super RetryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RetryCoroutine(this.viewModel, (Continuation) completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((RetryCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        if (step != 0) {
            if (step != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            DelayCoroutine block = new DelayCoroutine(1, null);
            this.step = 1;
            // The step becomes 1 first, so a suspended retry resumes into the branch that rethrows
            // a failed result and then falls through to the result handling below.
            result = RetryOps.retry(3, 500L, block, this);
            if (result == suspended) {
                return suspended;
            }
        }

        // A result that is neither Success nor Failure passes both checks and changes nothing.
        Result2 readResult = (Result2) result;
        if (readResult instanceof Success) {
            Options options = (Options) ((Success) readResult).value;
            Logger2 logger = Logger2.INSTANCE;
            String unscramble = AppUtils.unscramble("CcVoaeMtilnhwereeSd");
            logger.d(unscramble, AppUtils.unscramble("gaanssCtfceeietosiuDcChtl  g") + options);
            // The count is written before the options object, so an observer of the count state
            // can see the new count while the options state still holds the previous value.
            this.viewModel.countState.setValue(options.count);
            this.viewModel.optionsState.setValue(options);
        }

        if (readResult instanceof Failure) {
            Throwable cause = ((Failure) readResult).cause;
            // Cancellation is filtered out, so cancelling the launching scope produces no error
            // log.
            if (!(cause instanceof CancellationException)) {
                Logger2 logger = Logger2.INSTANCE;
                String unscramble = AppUtils.unscramble("CcVoaeMtilnhwereeSd");
                collections.MapAppender.append("gaanfrCtfieeiutoeiaDlChtl  g", new StringBuilder(), cause, logger, unscramble);
            }
        }
        return Unit.INSTANCE;
    }
}
