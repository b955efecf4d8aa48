/*
 * Applies a fetched user page to LiveUserViewModel. On refresh it clears cachedUsers, then it sets
 * the page's refreshing flag, publishes the page through moreResult, calls the optional callback
 * and appends the users to cachedUsers. UserListLoader builds it with a null continuation and runs
 * it through withContext, so the instance made by create is the one that runs.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.api.ApiResult;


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
 * Runs on the main dispatcher for UserListLoader. It updates the cache, posts the page and calls the
 * callback, in that order.
 */
public final class UserListLoaderApply extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Controls both the clearing of cachedUsers and the refreshing flag set on the page.
     */
    public final boolean refresh;
    public final LiveUserViewModel viewModel;
    /**
     * Its data is read without a null check; UserListLoader passes only results whose isSuccess
     * was true.
     */
    public final ApiResult<RefreshInfo<UserInfo>> apiResult;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    public UserListLoaderApply(boolean z, LiveUserViewModel liveUserViewModel, ApiResult<RefreshInfo<UserInfo>> apiResult, Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super UserListLoaderApply> continuation2) {
        super(2, (Continuation) continuation2);
        this.refresh = z;
        this.viewModel = liveUserViewModel;
        this.apiResult = apiResult;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new UserListLoaderApply(this.refresh, this.viewModel, this.apiResult, this.callback, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserListLoaderApply) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Clearing comes first, so on refresh the moreResult observers and the callback see an
        // emptied cache; the new users are appended after they run.
        if (this.refresh) {
            this.viewModel.cachedUsers.clear();
        }
        ((RefreshInfo) this.apiResult.getData()).setRefreshing(this.refresh);
        ((MutableLiveData) this.viewModel.moreResult).setValue(this.apiResult.getData());
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.apiResult.getData());
        }
        List<UserInfo> list = ((RefreshInfo) this.apiResult.getData()).getList();
        Unit unit;
        // A null list leaves cachedUsers as it is and returns null rather than Unit.
        if (list != null) {
            this.viewModel.cachedUsers.addAll(list);
            ((RefreshInfo) this.apiResult.getData()).getHasMore();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
