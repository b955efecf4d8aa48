/*
 * Kotlin coroutine state machine. Label 0 starts a TicketSaver for the ticket under withTimeout
 * and returns the suspended marker if that call suspends. Label 1 resumes with the saver's result.
 * Both paths then test that result for failure.
 */
package app.live.room3;

import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.TicketEntity;

import app.util3.ResultBox;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

/**
 * Saves a ticket with a timeout of two seconds and logs when saving failed.
 */
public final class DelayedTicketCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the first run and 1 once withTimeout has been called. create builds a fresh
     * instance, so each launch starts at 0.
     */
    public int label;
    public final TicketEntity ticket;

    public DelayedTicketCheck(TicketEntity ticketEntity, Continuation<? super DelayedTicketCheck> continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        this.ticket = ticketEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own state machine carrying the same ticket.
        return (Continuation<Unit>) (Continuation) new DelayedTicketCheck(this.ticket, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DelayedTicketCheck) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Any other label means the machine was resumed in a state it never sets.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume, a failure passed in, such as the cancellation raised when the timeout
            // expires, is rethrown here and never reaches the log below.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            TicketSaver ticketSaver = new TicketSaver(this.ticket, null);
            // Set before the call so that a resume after suspension enters the label 1 branch.
            this.label = 1;
            // The limit is 2000 ms. If the insert takes longer, the TicketSaver is cancelled and a
            // timeout exception propagates.
            obj = TimeoutKt.withTimeout(2000L, ticketSaver, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // TicketSaver returns its outcome boxed as a kotlin.Result, hence the unbox. The message
        // here is logged in addition to TicketSaver's own log.
        if (ResultBox.unbox(obj) instanceof Result.Failure) {
            Logger2.instance.e(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("ueamplttoeti u loacd"));
        }
        return Unit.INSTANCE;
    }
}
