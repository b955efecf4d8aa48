/*
 * Implements five callback interfaces and routes each one to a target cast to the type that
 * callback needs. onRefresh branches on kind: 4 reloads a PartyWallFragment and anything else
 * refreshes an InvitationDialogFragment's paged list. onItemChildLongClick also branches: 3 opens
 * a game room from GameWallFragment and anything else selects a gift count in GiftPanelFragment.
 * onItemChildClick, attachCompleter and execute ignore kind and use BlockListActivity,
 * SurfaceSession and WorkInitializer targets. Nothing is checked at construction, so a mismatched
 * kind and target fails only when that callback fires.
 */
package app.ui3;

import app.adapter.BaseAdapter;
import app.camera.session.SurfaceSession;
import app.chat.msg.BlockUserSuspend;
import app.chat.msg.SessionManager;
import app.chat.session2.GiftPanelFragment;
import app.collections.ListJoiner;
import app.core.LazyRef;
import app.coroutines.ScopeHandle;
import app.coroutines.builders.CoroutineLauncher;
import app.data.UserInfoRepository;
import app.events4.EventReporter;
import app.gift.send.RankViewModel;
import app.home.account.screens.settings.BlockListActivity;
import app.live.adapter.UserListAdapter;
import app.live.audit.PartyWallFragment;
import app.live.audit2.LiveConfig;
import app.live.content.TabAdapter;
import app.live.ui3.InvitationDialogFragment;
import app.live.upload.BlockListViewModel;
import app.live.upload.LiveRoomViewModel;
import app.paging.PagingDataHolder;
import app.service.ServiceLocator;
import app.ui.theme.PagingLog;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.normetra.app.live.R;
import com.normetra.app.live.internal.fragment.game.GameWallFragment;
import com.normetra.app.live.lib_commons.model.BlockInfo;
import com.normetra.app.live.lib_commons.model.GiftCountGear;
import com.normetra.app.live.lib_commons.model.LiveGameInfo;
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab;
import com.normetra.app.live.lib_commons.model.OperationTag;
import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.TransParams;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.List;

public final class MultiCallbacks implements BaseAdapter.OnItemChildClickListener, CallbackToFutureAdapter.Resolver,
        SynchronizationGuard.CriticalSection, BaseAdapter.OnItemChildLongClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final Object target;

    public MultiCallbacks(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onRefresh() {
        UserListAdapter userListAdapter = null;
        SwipeRefreshLayout swipeRefreshLayout = null;
        switch (this.kind) {
            // The current tab's cache entry is invalidated before the reload, and only when both a
            // tab adapter and a current tab exist. CallbackDispatcher2's load-more path looks at
            // the same cache entry when deciding whether to load.
            case 4:
                Object obj = this.target;
                PartyWallFragment this$0 = (PartyWallFragment) obj;
                TabAdapter tabAdapter = this$0.tabAdapter;
                if (tabAdapter != null) {
                    LiveThemeSubTab currentTab = tabAdapter.getCurrentTab();
                    if (currentTab != null) {
                        this$0.listCache.invalidate(currentTab);
                    }
                }
                String unscramble = AppUtils.unscramble("frshe");
                String name = this$0.wallMode.name();
                TabAdapter tabAdapter2 = this$0.tabAdapter;
                String modeType = null;
                if (tabAdapter2 != null) {
                    TransParams transParams = tabAdapter2.getTransParams();
                    if (transParams != null) {
                        modeType = transParams.getModeType();
                    }
                }
                // modeType falls back to a fixed string when the tab adapter, its TransParams or
                // the mode type itself is missing.
                if (modeType == null) {
                    modeType = AppUtils.unscramble("");
                }
                // Reports the refresh with the wall mode's enum name and the mode type in their
                // positions. The other slots are left null.
                EventReporter.report(unscramble, null, null, null, null, name, null, null, null, null, modeType, null, null, 28638);
                SwipeRefreshLayout swipeRefreshLayout2 = this$0.refreshLayout;
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout = swipeRefreshLayout2;
                }
                ((SwipeRefreshLayout) swipeRefreshLayout).setRefreshing(true);
                // The spinner is switched on just before loadCurrentTab starts the load.
                this$0.loadCurrentTab();
                return;
            // Every other kind asks the InvitationDialogFragment adapter's paging receiver to
            // refresh. The debug line is written only when PagingLog allows level 3.
            default:
                Object obj2 = this.target;
                InvitationDialogFragment this$02 = (InvitationDialogFragment) obj2;
                UserListAdapter userListAdapter2 = this$02.adapter;
                if (userListAdapter2 != null) {
                    userListAdapter = userListAdapter2;
                }
                PagingDataHolder refresher = userListAdapter.differ.pagingHolder;
                refresher.getClass();
                if (PagingLog.isLoggable(3)) {
                    PagingLog.logDebug(3, "Refresh signal received");
                }
                refresher.uiReceiver.refresh();
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseAdapter adapter, View view, int i) {
        BlockListActivity this$0 = (BlockListActivity) this.target;
        // The loading dialog is shown before any lookup, so it appears even when liveData has no
        // value, the list is null or the position has no item.
        int i2 = BlockListActivity.FLAG;
        ((Dialog) this$0.loadingDialog.getValue()).show();
        BlockListViewModel viewModel = this$0.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        RefreshInfo refreshInfo = (RefreshInfo) viewModel.liveData.getValue();
        if (refreshInfo != null) {
            List list = refreshInfo.getList();
            if (list != null) {
                BlockInfo blockInfo = (BlockInfo) ListJoiner.getOrNull(i, list);
                // The BlockInfo's uid goes into a BlockUserSuspend coroutine launched in
                // SessionManager.scope. No coroutine is launched if that scope is not set.
                if (blockInfo != null) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    String uid = blockInfo.getUid();
                    sessionManager.getClass();
                    ScopeHandle scopeHandle = SessionManager.scope;
                    if (scopeHandle != null) {
                        CoroutineLauncher.launch(scopeHandle, null, null, new BlockUserSuspend(uid, null), 3);
                    }
                }
            }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        SurfaceSession this$0 = (SurfaceSession) this.target;
        this$0.closeCompleter = completer;
        return "ClosingDeferrableSurfaceFuture[session=" + this$0 + "]";
    }

    @Override
    public final void onItemChildLongClick(BaseAdapter adapter, View view, int i) {
        switch (this.kind) {
            // Does nothing if there is no activity or the pressed position has no UserInfo. The
            // game id is selected first, falling back to a fixed string when the user has no game
            // info.
            case 3:
                Object obj = this.target;
                GameWallFragment this$0 = (GameWallFragment) obj;
                GameWallFragment.Companion companion = GameWallFragment.Companion;
                Context activity = this$0.getActivity();
                if (activity != null) {
                    UserInfo userInfo = (UserInfo) this$0.getListAdapter().getItem(i);
                    if (userInfo != null) {
                        RankViewModel rankViewModel = this$0.rankViewModel;
                        if (rankViewModel == null) {
                            rankViewModel = null;
                        }
                        LiveGameInfo liveGameInfo = userInfo.getLiveGameInfo();
                        String id = liveGameInfo != null ? liveGameInfo.getId() : null;
                        if (id == null) {
                            id = AppUtils.unscramble("");
                        }
                        rankViewModel.selectGame(id);
                        UserInfoRepository userInfoRepository = UserInfoRepository.INSTANCE;
                        String uid = userInfo.getUid();
                        userInfoRepository.getClass();
                        UserInfo userProperties = UserInfoRepository.findUser(uid);
                        // A deleted user gets a toast and the method stops. selectGame has already
                        // run by then, but the click index, room opening and reports are skipped.
                        if (userProperties != null && userProperties.isDeleted()) {
                            LazyRef lazyRef = ToastUtils.mainLooperLazy;
                            ToastUtils.show(activity.getString(R.string.n04));
                            return;
                        }
                        LiveRoomViewModel liveRoomViewModel = this$0.liveRoomViewModel;
                        if (liveRoomViewModel == null) {
                            liveRoomViewModel = null;
                        }
                        // The pressed index is recorded before the room is opened through the
                        // LiveConfig service found by ServiceLocator.
                        liveRoomViewModel.lastClickIndex.update(i);
                        Object jointService = ServiceLocator.getJointService(LiveConfig.class);
                        FragmentActivity requireActivity = this$0.requireActivity();
                        String unscramble = AppUtils.unscramble("flgwoe_mal_reviml_a");
                        int roomType = userInfo.getRoomType();
                        String liveId = userInfo.getLiveId();
                        LiveConfig.LiveConfigHelper.openRoom((LiveConfig) jointService, requireActivity, userInfo, unscramble, roomType, null, 0, liveId, null, null, 432);
                        String unscramble2 = AppUtils.unscramble("clcki");
                        String uid2 = userInfo.getUid();
                        String valueOf = String.valueOf(userInfo.getRoomType());
                        String valueOf2 = String.valueOf(userInfo.getReqId());
                        String liveId2 = userInfo.getLiveId();
                        EventReporter.report(unscramble2, uid2, null, null, valueOf, null, null, null, null, valueOf2, null, liveId2, null, 22508);
                        boolean z = true;
                        OperationTag operationTag = userInfo.getOperationTag();
                        // The extra operation report is sent only for a tag whose operId is above
                        // zero. No tag, or operId 0, skips it. operId 7 sends it.
                        if (operationTag == null || operationTag.getOperId() <= 0) {
                            z = false;
                        }
                        if (z) {
                            EventReporter.reportOperation(AppUtils.unscramble("clcki"), AppUtils.unscramble("game"), userInfo.getLiveId());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Every other kind selects a gift count. The position must satisfy 0 <= i < size. With
            // 4 items, i = 4 or i = -1 is ignored.
            default:
                Object obj2 = this.target;
                GiftPanelFragment this$02 = (GiftPanelFragment) obj2;
                int i3 = GiftPanelFragment.TAG_LOG_LEVEL;
                if (this$02.getCountAdapter().data.size() > i && i >= 0) {
                    GiftCountGear giftCountGear = (GiftCountGear) this$02.getCountAdapter().getItem(i);
                    // Pressing the already selected position changes nothing. Otherwise the
                    // selection and selectedAmount are updated before the whole list is redrawn
                    // with notifyDataSetChanged.
                    if (giftCountGear != null && this$02.getCountAdapter().selectedPosition != i) {
                        this$02.getCountAdapter().selectedPosition = i;
                        this$02.selectedAmount = giftCountGear.getAmount();
                        this$02.getCountAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object execute() {
        return WorkInitializer.y((WorkInitializer) this.target);
    }
}
