/*
 * Coroutine body launched from ActionResultCallback that calls LoginFlow.onUserInfoLoaded with the
 * captured activity, new-user flag and user info. It follows the suspend-lambda protocol. create
 * copies the captured values into a fresh instance for a new completion, invoke builds that
 * instance and starts it with Unit, and invokeSuspend resumes according to label.
 */
package app.live.room;

import androidx.appcompat.app.AppCompatActivity;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionResultJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $isNewUser;
    public final UserInfo $userInfo;
    public final AppCompatActivity $context;
    public final LoginFlow this$0;
    /**
     * Resume point: 0 before onUserInfoLoaded is called and 1 after it has been entered. Any other
     * value throws IllegalStateException.
     */
    public int label;

    public ActionResultJob(LoginFlow loginFlow, AppCompatActivity context, boolean isNewUser, UserInfo userInfo, Continuation<? super ActionResultJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loginFlow;
        this.$context = context;
        this.$isNewUser = isNewUser;
        this.$userInfo = userInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActionResultJob(this.this$0, this.$context, this.$isNewUser, this.$userInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Passing Unit as the first result starts the state machine at label 0.
        return ((ActionResultJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume, this rethrows any exception the suspended onUserInfoLoaded call completed
            // with.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // label is set before the call. If onUserInfoLoaded suspends, the resume then lands in
            // the label-1 branch and simply returns Unit instead of calling it a second time.
            this.label = 1;
            if (LoginFlow.onUserInfoLoaded(this.this$0, this.$context, this.$isNewUser, this.$userInfo, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
