/*
 * Coroutine body that handles a call-back command. It converts the command to a UserInfo and
 * suspends on UserInfoRepository.enrichUserInfo. Then, if no call is active and the top activity
 * is an AppCompatActivity, it runs LaunchActivityCoroutine on the main dispatcher to open the
 * calling screen. The state field records which suspension point to resume from: 0 at the start, 1
 * after enrichment, 2 after the launch.
 */
package app.call3;

import android.app.Activity;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;

import androidx.appcompat.app.AppCompatActivity;

import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.data.UserInfoRepository;
import app.diagnostics.CallStateHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class CallBackCmdHandler extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public CallBackCmdHandler(
           CallBackCmd cmd,
           Continuation<? super CallBackCmdHandler> $completion
    ) {
        super(2, (Continuation) $completion);
        this.$callBackCmd = cmd;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each invocation gets a fresh instance with state 0, sharing only the command.
        return (Continuation<Unit>) (Continuation) new CallBackCmdHandler(this.$callBackCmd, (Continuation) $completion);}

    @Override
    public final Object invoke(Object p1, Object p2){return ((CallBackCmdHandler) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);}

    @Override
    public final Object invokeSuspend(Object p1){
        // Sentinel returned by suspending calls that have not finished; passing it up suspends
        // this coroutine too.
        CoroutineSingletons obj3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        CallBackCmd callBackcmd = this.$callBackCmd;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    // Any other state is invalid and ends the coroutine with
                    // IllegalStateException.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                ResultKt.throwOnFailure(p1);
                return Unit.INSTANCE;
            }
            // Resumed after enrichment: a failed result rethrows here, otherwise control falls
            // through to the activity check.
            ResultKt.throwOnFailure(p1);
        } else {
            ResultKt.throwOnFailure(p1);
            UserInfo userInfo2 = callBackcmd.toUserInfo();
            UserInfoRepository repository = UserInfoRepository.INSTANCE;
            // State is set before the call so that a resumption enters the state-1 branch.
            this.state = 1;
            if (repository.enrichUserInfo(userInfo2, this) == obj3) {
                return obj3;
            }
        }
        // Open the calling screen only when nothing else is in a call and the top screen can host it
        Activity topAct = ActivityStack.INSTANCE.topActivity();
        // A null top activity ends the coroutine without launching anything.
        if (topAct != null) {
            CallStateHolder holder = CallStateHolder.instance;
            if (!CallStateHolder.getInstance().inCall.get() && (topAct instanceof AppCompatActivity)) {
                Function2 dBg = new LaunchActivityCoroutine(topAct, callBackcmd, null);
                this.state = 2;
                if (BuildersKt.withContext(Dispatchers.getMain(), dBg, this) == obj3) {
                    return obj3;
                }
            }
        }
        return Unit.INSTANCE ;
    }
    public final CallBackCmd $callBackCmd;
    public int state;
}
