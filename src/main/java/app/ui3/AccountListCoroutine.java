/*
 * Coroutine body that pushes an account list into the UserRoomFragment's adapter. create copies
 * the captured fragment and SwitchAccountInfo into a fresh instance for each launch, invoke runs
 * it, and invokeSuspend finishes in one pass without suspending.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.UserRoomFragment;
import app.live.content.UserAccountAdapter;

import com.normetra.app.live.lib_commons.model.SwitchAccountInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserRoomFragment viewModel;
    public final SwitchAccountInfo info;

    public AccountListCoroutine(UserRoomFragment userRoomFragment, SwitchAccountInfo switchAccountInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = userRoomFragment;
        this.info = switchAccountInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountListCoroutine(this.viewModel, this.info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any adapter work runs.
        ResultKt.throwOnFailure(obj);
        int i = UserRoomFragment.defaultCode;
        UserRoomFragment userRoomFragment = this.viewModel;
        UserAccountAdapter userAccountAdapter = userRoomFragment.adapter.getValue();
        SwitchAccountInfo switchAccountInfo = this.info;
        // A null info still calls setNewData, passing null, rather than skipping the update.
        // Otherwise the adapter receives info.getList().
        userAccountAdapter.setNewData(switchAccountInfo != null ? switchAccountInfo.getList() : null);
        return Unit.INSTANCE;
    }
}
