/*
 * Coroutine body that calls deleteUser on the LoginManager's service with the response's uid and
 * returns the service's result unchanged. In state 0 it sets label 1 and returns the call's value
 * directly, which is either the result or the suspension marker. State 1 is the resume with that
 * result, and it rethrows a failure. UsedAccountCheckTask runs this body on Dispatchers.IO.
 */
package app.login;

import com.normetra.app.live.lib_commons.model.CheckUsedAccountResponse;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UsedAccountFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CheckUsedAccountResponse response;
    public final LoginManager state;

    public UsedAccountFetchTask(LoginManager loginManager, CheckUsedAccountResponse checkUsedAccountResponse, Continuation<? super UsedAccountFetchTask> completion) {
        super(2, (Continuation) completion);
        this.state = loginManager;
        this.response = checkUsedAccountResponse;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UsedAccountFetchTask(this.state, this.response, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UsedAccountFetchTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(resumed);
            // label is set before the call so that, if deleteUser suspends, the later resume
            // enters the state-1 branch instead of sending the request again.
            this.label = 1;
            return (this.state.service.getValue()).deleteUser(this.response.getUid(), AppUtils.unscramble("pnrtneaem"), this);
        } else if (i == 1) {
            ResultKt.throwOnFailure(resumed);
            // The resumed value is the service's result and is passed back to withContext in
            // UsedAccountCheckTask as is.
            return resumed;
        } else {
            // Any label other than 0 or 1 is not a valid state.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }
}
