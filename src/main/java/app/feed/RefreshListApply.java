/*
 * Applies one refresh-list page to LiveUserViewModel state. It clears filteredUsers if this is a
 * refresh, publishes the RefreshInfo through refreshResult, calls the optional callback, then
 * appends the page's users. RefreshListLoader builds it with a null continuation and runs it
 * through withContext. create then copies the four captured values into the instance that actually
 * runs.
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

/**
 * Runs on the main dispatcher for RefreshListLoader. It follows the same order as
 * UserListLoaderApply, but works on filteredUsers and refreshResult.
 */
public final class RefreshListApply extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * True for a reload: it clears filteredUsers before the append and is also copied into the
     * RefreshInfo's refreshing flag.
     */
    public final boolean refresh;
    public final LiveUserViewModel viewModel;
    public final RefreshInfo<UserInfo> info;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    /**
     * The argument order differs from the field order: the continuation comes third and the
     * refresh flag comes last. super(2, ...) records an arity of two.
     */
    public RefreshListApply(LiveUserViewModel liveUserViewModel, RefreshInfo refreshInfo, Continuation continuation2, Function1 function1, boolean z) {
        super(2, continuation2);
        this.refresh = z;
        this.viewModel = liveUserViewModel;
        this.info = refreshInfo;
        this.callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        boolean z = this.refresh;
        return (Continuation<Unit>) (Continuation) new RefreshListApply(this.viewModel, this.info, continuation2, this.callback, z);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and starts it with Unit, so the instance
        // that was constructed is never itself run.
        return ((RefreshListApply) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Clearing comes first, so on a refresh filteredUsers is already empty when refreshResult
        // observers and the callback run; the new users are appended only after both.
        if (this.refresh) {
            this.viewModel.filteredUsers.clear();
        }
        this.info.setRefreshing(this.refresh);
        LiveUserViewModel liveUserViewModel = this.viewModel;
        RefreshInfo<UserInfo> info = this.info;
        liveUserViewModel.refreshResult.setValue(info);
        Function1<RefreshInfo<UserInfo>, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(info);
        }
        List<UserInfo> list = this.info.getList();
        Unit unit;
        // A page with a null list returns null instead of Unit, and filteredUsers is left cleared
        // or unchanged.
        if (list == null) {
            unit = null;
        } else {
            this.viewModel.filteredUsers.addAll(list);
            this.info.getHasMore();
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
