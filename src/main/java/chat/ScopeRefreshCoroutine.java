package chat;

import app.chat.msg.SessionManager;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One block-list refresh on SessionManager's scope. With refresh the cached list is dropped first;
 * then the cache is filled from the database (SessionManager.resumeSession) and every listener is
 * handed the list, with the refresh flag as the change flag.
 */
public final class ScopeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final boolean refresh;

    public ScopeRefreshCoroutine(boolean refresh, Continuation<? super ScopeRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScopeRefreshCoroutine(refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScopeRefreshCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (refresh) {
                    SessionManager.sessionCache.clear();
                }
                label = 1;
                if (SessionManager.INSTANCE.resumeSession(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        SessionManager.reloadSessions(AppUtils.unscramble(""), !SessionManager.sessionCache.isEmpty(), refresh, false, true);
        return Unit.INSTANCE;
    }
}
