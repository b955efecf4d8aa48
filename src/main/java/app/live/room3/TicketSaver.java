/*
 * Coroutine state machine that inserts one ticket through the ticket DAO and hands the outcome
 * back boxed by ResultBox. DelayedTicketCheck unboxes it and tests for Result.Failure. The first
 * entry logs the ticket's live id and calls insert, and an insert that suspends resumes into label
 * 1. Failures from the insert or from the resumed result are caught, wrapped as a Result.Failure,
 * logged here and returned rather than thrown.
 */
package app.live.room3;

import app.chatroom3.TicketDao;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.TicketEntity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Inserts a ticket into the database and returns the outcome as a result.
 */
public final class TicketSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from its first argument. The label 0 branch casts it to CoroutineScope.
     */
    private Object scope;
    public int label;
    /**
     * Copied into each instance create makes, so every run inserts the same ticket.
     */
    public final TicketEntity ticket;

    public TicketSaver(TicketEntity ticketEntity, Continuation<? super TicketSaver> continuation) {
        super(2, (Continuation) continuation);
        this.ticket = ticketEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TicketSaver ticketSaver = new TicketSaver(this.ticket, (Continuation) continuation);
        ticketSaver.scope = obj;
        return (Continuation<Unit>) (Continuation) ticketSaver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TicketSaver) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Object outcome;
        done: {
            Throwable failure;
            failed: {
                // Label 0 is the first entry; 1 is the resume after insert suspended. Any
                // other value throws.
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        // A failed insert delivered on resume is rethrown here and caught into
                        // failure.
                        ResultKt.throwOnFailure(obj);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                } else {
                    // This check is outside the try, so a failure passed in on first entry is
                    // thrown, not boxed.
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    TicketEntity ticketEntity = this.ticket;
                    try {
                        // getLiveId runs inside the try, so a null ticket is caught as a failure
                        // instead of escaping.
                        Logger2.log(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"),
                                AppUtils.unscramble("ueatple oitn y ltacd") + ticketEntity.getLiveId());
                        TicketDao ticketDao = DatingDataBase.DatabaseHelper.getInstance().getTicketDao();
                        // Set before the call so the resume goes to the label 1 branch. The value
                        // insert returns is never read; success is just Unit.
                        this.label = 1;
                        if (ticketDao.insert(ticketEntity, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                }
                // Reached after a direct completion or a successful resume.
                try {
                    outcome = Unit.INSTANCE;
                    break done;
                } catch (Throwable t) {
                    failure = t;
                }
            }
            outcome = new kotlin.Result.Failure(failure);
        }
        // Example: on success the outcome is Unit and nothing is logged. On a database exception
        // the outcome is a Result.Failure holding it, which is logged and then returned.
        Throwable exceptionOrNull = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
        if (exceptionOrNull != null) {
            String tag = AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC");
            logging.LogHelper.logWithMessage("ueardoral cpel  rto", new StringBuilder(), exceptionOrNull, Logger2.instance, tag);
        }
        // Callers unbox this with ResultBox.unbox before testing for Result.Failure.
        return app.util3.ResultBox.box(outcome);
    }
}
