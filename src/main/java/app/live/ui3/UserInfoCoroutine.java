/*
 * Fetches a user through the repository from RepositoryHolder and logs the error message when the
 * result is a Failure. The uid comes from the PackagePurchase's order user. If the order or its
 * user is null, uid 0 is fetched instead. Step 0 starts the fetch and step 1 resumes with the
 * result; apart from the log, nothing is returned or stored.
 */
package app.live.ui3;

import com.normetra.app.live.data.model.user.UserInfo;

import app.live.model3.PackagePurchase;
import repository.RepositoryHolder;
import repository.UserRepository;
import app.live.model.Failure;
import app.live.model.Result2;
import app.session.UserState;
import util.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 1 before each fetch call, so a suspension resumes straight at the result check.
     */
    public int step;
    public final PackagePurchase state;

    public UserInfoCoroutine(PackagePurchase state, Continuation<? super UserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoCoroutine(this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long id;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.step;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            UserRepository repository = RepositoryHolder.getInstance();
            // Either the order or its user may be null; the fallback below covers both cases.
            UserState account = this.state.getOrder();
            if (account != null) {
                UserInfo remote = account.getUser();
                if (remote != null) {
                    id = remote.getUid();
                    this.step = 1;
                    obj = repository.fetchUser(id, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                }
            }
            // Step is still 0 only when no uid was found, because the first branch sets it to 1
            // before fetching. This means fetchUser runs exactly once; for example, a null
            // getOrder() leads to fetchUser(0).
            if (this.step == 0) {
                id = 0L;
                this.step = 1;
                obj = repository.fetchUser(id, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
        }
        // Non-Failure results are ignored. A failure logs its cause's message, which becomes
        // "null" when the cause has no message.
        if (((Result2) obj) instanceof Failure) {
            String tag = AppUtils.unscramble("xovihmegIaRDootil-ns");
            Failure failure = (Failure) obj;
            Logger2.INSTANCE.e(tag, String.valueOf(failure.cause.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
