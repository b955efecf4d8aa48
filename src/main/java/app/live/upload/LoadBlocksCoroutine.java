/*
 * Launched by BlockListViewModel.refreshData, which passes isRetry as fetchFirst and forceRefresh
 * as refresh. The state machine has two labels: 0 on first entry and 1 after resumeSession
 * resumes.
 */
package app.live.upload;

import chat.ScopeRefreshCoroutine;
import app.chat.msg.SessionManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.StringCipher;

/**
 * Optionally waits for SessionManager.resumeSession, then launches ScopeRefreshCoroutine on
 * SessionManager.scope with the refresh flag.
 */
public final class LoadBlocksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final boolean fetchFirst;
    public final boolean refresh;

    /**
     * The consume argument is stored as fetchFirst. The arity 2 stands for the scope and the
     * continuation.
     */
    public LoadBlocksCoroutine(boolean consume, boolean refresh, Continuation<? super LoadBlocksCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fetchFirst = consume;
        this.refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per launch copies both flags and starts at label 0.
        return (Continuation<Unit>) (Continuation) new LoadBlocksCoroutine(this.fetchFirst, this.refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBlocksCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Without fetchFirst, the session is not resumed and the refresh launches straight
                // away.
                if (this.fetchFirst) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    // label is set before the call so that a resume takes case 1.
                    this.label = 1;
                    if (sessionManager.resumeSession(this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                // Resumed after resumeSession. Its value is ignored, and a failure is
                // rethrown.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the state machine was entered in a state it never sets.
                throw new IllegalStateException(StringCipher.decrypt("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // When SessionManager has no scope, nothing is launched and the coroutine still finishes
        // with Unit.
        kotlinx.coroutines.CoroutineScope scopeHandle = SessionManager.scope;

        if (scopeHandle != null) {
            // The refresh runs as a child of SessionManager.scope, not of this coroutine, and is
            // not awaited. Clearing the view model scope therefore does not cancel it.
            kotlinx.coroutines.BuildersKt.launch(scopeHandle, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopeRefreshCoroutine(refresh, null));
        }
        return Unit.INSTANCE;
    }
}
