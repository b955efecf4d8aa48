package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.List;

import rYo.Ge_2;

/**
 * Main-dispatcher step of RefreshUsers. It replaces viewModel.users with the new list and
 * publishes the result.
 */
public final class ApplyRefreshResult extends rHG.kO implements rQa.pw_2 {

    public final LiveUserViewModel viewModel;
    public final RefreshInfo<UserInfo> refreshInfo;
    public final rQa.kg_2<RefreshInfo<UserInfo>, rCY.qI> callback;

    public ApplyRefreshResult(LiveUserViewModel liveUserViewModel, RefreshInfo<UserInfo> refreshInfo,
            rQa.kg_2<? super RefreshInfo<UserInfo>, rCY.qI> function1, rEv.aZ_2<? super ApplyRefreshResult> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = liveUserViewModel;
        this.refreshInfo = refreshInfo;
        this.callback = (rQa.kg_2<RefreshInfo<UserInfo>, rCY.qI>) (rQa.kg_2) function1;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        RefreshInfo<UserInfo> refreshInfo = this.refreshInfo;
        rQa.kg_2<RefreshInfo<UserInfo>, rCY.qI> function1 = this.callback;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ApplyRefreshResult(this.viewModel, refreshInfo, function1, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyRefreshResult) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        LiveUserViewModel liveUserViewModel = this.viewModel;
        // users stays empty until after loadResult and the callback have received refreshInfo; it
        // is refilled only at the end.
        liveUserViewModel.users.clear();
        RefreshInfo<UserInfo> refreshInfo = this.refreshInfo;
        // The result is marked as refreshing before anyone receives it.
        refreshInfo.setRefreshing(true);
        liveUserViewModel.loadResult.jY(refreshInfo);
        rQa.kg_2<RefreshInfo<UserInfo>, rCY.qI> function1 = this.callback;
        // bindRoom passes no callback, so this call is skipped on that path.
        if (function1 != null) {
            function1.invoke(refreshInfo);
        }
        // A null list leaves users empty. The list, or null, is returned as the result of the
        // dispatch.
        List<UserInfo> list = refreshInfo.getList();
        if (list != null) {
            liveUserViewModel.users.addAll(list);
        } else {
            list = null;
        }
        return list;
    }
}
