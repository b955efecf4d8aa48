/*
 * Coroutine state machine that reads the current user's tickets from the ticket DAO and replaces
 * the shared LiveTicketHolder.tickets list with them. Label 0 looks up the saved uid and calls
 * getTickets, returning the suspended marker if that call suspends. Label 1 resumes with the list.
 * Failures in the database call, in the resumed result or in the copy become a Result.Failure that
 * is logged, and Unit is returned, so those failures never reach the caller.
 */
package app.live.room3;

import app.chatroom3.TicketDao;
import app.data.UserSession;
import logging.LogHelper;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.TicketEntity;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the saved tickets of the current user into {@link LiveTicketHolder#tickets}.
 */
public final class TicketLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument. The label 0 branch casts it to CoroutineScope.
     */
    private Object scope;
    /**
     * 0 on first entry and 1 once getTickets has been called.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(final Object scope, final Continuation<?> completion) {
        final TicketLoader coroutineImpl = new TicketLoader(2, completion);
        coroutineImpl.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutineImpl;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((TicketLoader) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        Object o;
        // Leaving done means o is already Unit. Leaving failed means failure is set and is wrapped
        // into a Result.Failure just below.
        done: {
            Throwable failure;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    }
                    catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                }
                else {
                    // This check is outside the try, so a failure passed in on first entry is
                    // thrown instead of logged.
                    ResultKt.throwOnFailure(result);
                    final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    try {
                        final TicketDao ticketDao = DatingDataBase.DatabaseHelper.getInstance().getTicketDao();
                        UserSession.INSTANCE.getClass();
                        final String savedUid = UserSession.getSavedUid();
                        // Set before the call so that a resume after suspension enters the label 1
                        // branch with the list as its result.
                        this.label = 1;
                        result = ticketDao.getTickets(savedUid, this);
                        if (result == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                    }
                    catch (Throwable t2) {
                        failure = t2;
                        break failed;
                    }
                }
                try {
                    // result holds the list, whether getTickets returned it directly or delivered
                    // it on resume.
                    final List list = (List) result;
                    final CopyOnWriteArrayList<TicketEntity> tickets = LiveTicketHolder.tickets;
                    // If the list is null, addAll throws after the clear. The error is caught and
                    // logged, and the shared list is left empty.
                    tickets.clear();
                    tickets.addAll((Collection) list);
                    // Logs the number of tickets loaded, for example 3 for three rows.
                    Logger2.log(AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC"), AppUtils.unscramble("l eakl citcto") + list.size());
                    o = Unit.INSTANCE;
                    break done;
                }
                catch (Throwable t3) {
                    failure = t3;
                }
            }
            o = new kotlin.Result.Failure(failure);
        }
        // o is either Unit or the Failure built above, so t is non-null only on failure.
        final Throwable t = o instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) o).exception : null;
        if (t != null) {
            final String tag = AppUtils.unscramble("xoeknl-serhUtlocertmoiRsTorC");
            LogHelper.logWithMessage("ttadle fcta ak ai doil", new StringBuilder(), t, Logger2.instance, tag);
        }
        return Unit.INSTANCE;
    }

    public TicketLoader(int arity, Continuation completion) {
        // Arity 2 matches Function2, whose arguments are the scope and the completion
        // continuation.
        super(arity, completion);
    }
}
