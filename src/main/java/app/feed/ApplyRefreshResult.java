/*
 * Applies a successful refresh response to LiveUserViewModel; RefreshUsers runs it through
 * withContext on the main dispatcher. It empties the view model's users list, marks the
 * RefreshInfo as refreshing, sets it on loadResult, hands it to the optional callback, and then
 * appends the response list to users. invoke chains create with invokeSuspend, which finishes
 * without suspending.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ApplyRefreshResult extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveUserViewModel viewModel;
    public final RefreshInfo<UserInfo> refreshInfo;
    /**
     * May be null. bindRoom launches RefreshUsers with a null callback, and that null reaches
     * here, so the callback step is skipped on that path.
     */
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    public ApplyRefreshResult(LiveUserViewModel liveUserViewModel, RefreshInfo<UserInfo> refreshInfo,
            Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super ApplyRefreshResult> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveUserViewModel;
        this.refreshInfo = refreshInfo;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RefreshInfo<UserInfo> refreshInfo = this.refreshInfo;
        Function1<RefreshInfo<UserInfo>, Unit> function1 = this.callback;
        // The scope argument is ignored. Only the three captured values and the new continuation
        // go into the copy.
        return (Continuation<Unit>) (Continuation) new ApplyRefreshResult(this.viewModel, refreshInfo, function1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyRefreshResult) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveUserViewModel liveUserViewModel = this.viewModel;
        // Clearing first means users afterwards holds only this response's entries.
        liveUserViewModel.users.clear();
        RefreshInfo<UserInfo> refreshInfo = this.refreshInfo;
        refreshInfo.setRefreshing(true);
        // LiveData's setValue must be called on the main thread, and the main-dispatcher hop in
        // RefreshUsers provides that.
        liveUserViewModel.loadResult.setValue(refreshInfo);
        Function1<RefreshInfo<UserInfo>, Unit> function1 = this.callback;
        if (function1 != null) {
            // The callback runs before users is refilled below, so at this moment users is still
            // empty.
            function1.invoke(refreshInfo);
        }
        List<UserInfo> list = refreshInfo.getList();
        if (list != null) {
            liveUserViewModel.users.addAll(list);
        } else {
            // A null list leaves users empty and makes the block return null instead of the list.
            list = null;
        }
        return list;
    }
}
