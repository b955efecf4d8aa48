/*
 * Coroutine state machine that calls the suspend method UserRoomFragment.uploadUserInfo with the
 * captured UserInfo and completes with Unit. create builds a fresh instance for each launch, and
 * invoke runs it from state 0.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.UserRoomFragment;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before the upload call and 1 after it. Any other value reaches the
     * IllegalStateException.
     */
    public int state;
    public final UserRoomFragment viewModel;
    public final UserInfo info;

    public AccountSwitchCoroutine(UserRoomFragment userRoomFragment, UserInfo userInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = userRoomFragment;
        this.info = userInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountSwitchCoroutine(this.viewModel, this.info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountSwitchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resumption after a suspended upload, a failed upload is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // state is set before the call so that, if the upload suspends and later resumes this
            // continuation, invokeSuspend takes the state-1 branch instead of starting a second
            // upload.
            this.state = 1;
            // COROUTINE_SUSPENDED means the upload has not finished yet. Any other return means it
            // completed at once, and the method falls through to Unit.
            if (this.viewModel.uploadUserInfo(this.info, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
