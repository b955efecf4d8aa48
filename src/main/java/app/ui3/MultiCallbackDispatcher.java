/*
 * Gathers several unrelated callbacks in one class: list refresh, media folder results, keyword
 * selection, party wall item clicks, a camera lookup and message transforms. The stored target is
 * cast to whatever type the invoked callback needs. Only onRefresh and transform branch on kind;
 * the other callbacks assume their target type without a check, so each instance serves only the
 * callbacks that fit its target.
 */
package app.ui3;

import app.home.main.account.settings.screen.BlockListActivity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.live.upload.BlockListViewModel;

import app.camera.dispatch.CameraXInstance;

import collect.CollectionSizes;
import collect.Lists;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.OperationTag;
import com.normetra.app.live.lib_commons.model.PartyWallItemInfo;
import com.normetra.app.live.lib_commons.model.TransParams;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.netease.nimlib.biz.c.messagestatus.d;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.session.cache.c_2;

import app.events4.EventReporter;

import folders.MediaPageLoader;
import folders.PageQueryTask;

import functional.Mapper;

import keywords.KeywordPicker;

import app.listener2.MultiActionListener;

import app.live.audit2.LiveConfig;

import mediapicker.AllMediaQueryTask;

import pagedscreen.PagedListScreen;

import pagelist.PagedListController;

import paginglog.PageLog;

import pagingdiff.PageDiffer;

import app.live.audit.PartyWallFragment;

import recycler.BaseAdapter;

import callbacks.ResultCallback;

import runtime.LazyValue;

import services.ServiceLocator;

import app.live.content.TabAdapter;

import threads.TaskRunner;

import app.diagnostics.LogConfig2;

import app.data.UserInfoRepository;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared callback whose behaviour is chosen by {@code kind}; {@code target} is the object the selected callback acts on.
 */
public final class MultiCallbackDispatcher
        implements SwipeRefreshLayout.OnRefreshListener, Mapper,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnItemChildClickListener,
        ResultCallback, f.a {

    public final int kind;
    public final Object target;

    public MultiCallbackDispatcher(Object target, int dispatcherId) {
        this.kind = dispatcherId;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        int id = kind;
        PagedListController fallback = null;
        BlockListViewModel fallbackVm = null;
        Object host = target;

        // Kind 0 treats the target as the block list screen and reloads its list. Any other kind
        // treats it as a paged list screen and refreshes through its adapter's differ.
        switch (id) {
            case 0: {
                BlockListViewModel vm = ((BlockListActivity) host).viewModel;
                if (vm != null) fallbackVm = vm;
                fallbackVm.loadBlocks(true, false);
                return;
            }
            default:
                PagedListController br = ((PagedListScreen) host).controller;
                if (br != null) fallback = br;
                PageDiffer refresher = fallback.pagingAdapter.differ;
                // The debug message is logged only when level 3 logging is enabled.
                if (PageLog.isLoggable(3)) {
                    PageLog.log(3, "Refresh signal received");
                }
                refresher.presenter.refresh();
                return;
        }
    }

    @Override
    public final void onResult(List result, boolean complete) {
        PictureSelectorActivity activity = (PictureSelectorActivity) target;
        int selectorState = PictureSelectorActivity.Yq;

        // A result that arrives after the activity has begun finishing is dropped, so no view or
        // query work runs on a closing screen.
        if (activity.isFinishing()) return;
        activity.mJ = true;

        // With a non-null list, the folders are stored, the page number is set to 1, and folder 0,
        // when present, supplies a tag value and the id for the first query. With a null list, the
        // empty state is shown instead.
        if (result != null) {
            activity.KW.y(result);
            activity.oY = 1;

            LocalMediaFolder folder = activity.KW.ab(0);
            activity.sP.setTag(R.id.js7, Integer.valueOf(folder != null ? folder.eI() : 0));
            activity.sP.setTag(R.id.jsa, Integer.valueOf(0));
            // When there is no first folder, the tag value is 0 and the folder id is -1.
            long folderId = folder != null ? folder.y() : -1L;
            activity.HI.setEnabledLoadMore(true);

            // The first page query runs through TaskRunner with the page size passed twice and a
            // kind 9 listener on the activity to receive its results.
            MediaPageLoader manager = MediaPageLoader.getInstance(activity);
            int page = activity.oY;
            MultiActionListener callback =
                    new MultiActionListener(activity, 9);
            TaskRunner.run(
                    new PageQueryTask(manager, folderId, manager.config.pageSize,
                            page, manager.config.pageSize, callback));
        } else {
            activity.agE(R.drawable.g8q,
                    activity.getString(R.string.tn6));
            activity.Le();
        }

        // This check does not depend on the folder result; when chooseMode is 0, a query over all
        // media is started as well.
        if (activity.y.chooseMode == 0) {
            TaskRunner.run(new AllMediaQueryTask(activity));
        }
    }

    @Override
    public final Object apply(Object ignored) {
        // The argument is ignored and the stored camera instance is returned, so this mapper
        // yields the same object on every call.
        CameraXInstance instance = (CameraXInstance) target;
        Object lock = CameraXInstance.lock;
        return instance;
    }

    @Override
    public final void onItemClick(BaseAdapter adapter, View view, int position) {
        KeywordPicker picker = (KeywordPicker) target;
        // The clicked view goes to ViewUtils.handleClick first; then the item at the position is
        // read as a String and selected with false as the second argument.
        ViewUtils.handleClick(view);
        String item = (String) adapter.getItem(position);
        picker.select(item, false);
    }

    @Override
    public final void onItemChildClick(BaseAdapter adapter, View view, int position) {
        PartyWallFragment fragment = (PartyWallFragment) target;
        int walletPage = PartyWallFragment.INITIAL_INDEX;
        // Handling stops early when the element is null, when it is not a party wall item, or when
        // it has no user.
        Object element = Lists.getOrNull(position, adapter.data);
        if (element == null) return;

        PartyWallItemInfo item = element instanceof PartyWallItemInfo
                ? (PartyWallItemInfo) element : null;
        if (item == null) return;

        UserInfo user = item.getUserInfo();
        if (user == null) return;

        int itemType = item.getType();
        UserInfoRepository repo = UserInfoRepository.instance;
        String uid = user.getUid();
        repo.getClass();
        // A user whom the local cache marks as deleted is not entered; a long toast is shown
        // instead and no event is reported.
        UserInfo cachedUser = UserInfoRepository.getCachedUser(uid);
        if (cachedUser != null && cachedUser.isDeleted()) {
            LazyValue ml = ToastUtils.mainLooperLazy;
            ToastUtils.showLong(AppResources.getAppString(R.string.n04));
            return;
        }

        // Items of type 3 are handled separately: they set the log ids before entry and use their
        // own source label.
        boolean rechargeClick = itemType == 3;
        if (rechargeClick) {
            String old = LogConfig2.primaryId;
            String pageTag = AppUtils.unscramble("p_sgrseayut");
            LogConfig2.setIds(pageTag, null, 2);
        }

        LiveConfig service = (LiveConfig) ServiceLocator.getJointService(LiveConfig.class);
        FragmentActivity hostActivity = fragment.requireActivity();

        // The source label is chosen in priority order: type 3 items first, then follow-room mode,
        // then whether the user's operation tag marks a party recommendation, and otherwise a
        // default label.
        String refLabel;
        if (rechargeClick) {
            refLabel = AppUtils.unscramble("no__lwomifo_lmeo_yrwaelk");
        } else if (fragment.isFollowRoom) {
            refLabel = AppUtils.unscramble("no_elolmwf_oowr");
        } else {
            OperationTag tag = user.getOperationTag();
            boolean partyRecommend = tag != null && tag.isPartyRecommend();
            if (partyRecommend) {
                refLabel = AppUtils.unscramble("b_m_yrerrniotm_apgcde");
            } else {
                refLabel = AppUtils.unscramble("fp_rrlaly_mtaow");
            }
        }

        int roomType = user.getRoomType();

        // The uid list for enterRoom is built from every party-type item in the fragment's
        // adapter, in adapter order, not only from the clicked item. For example, items [party A,
        // non-party B, party C with no user] give two entries: A's uid and a placeholder from
        // unscramble for C, so every party item keeps its slot.
        Iterable<PartyWallItemInfo> items = (Iterable) fragment.getAdapter().data;
        ArrayList<PartyWallItemInfo> filtered = new ArrayList<>();
        for (PartyWallItemInfo each : items) {
            if (each.isPartyType()) filtered.add(each);
        }

        // The initial capacity comes from the size of the filtered list.
        ArrayList uids = new ArrayList(CollectionSizes.sizeOrDefault(filtered));
        for (PartyWallItemInfo each : filtered) {
            String uidEntry;
            UserInfo eachUser = each.getUserInfo();
            if (eachUser != null) {
                uidEntry = eachUser.getUid();
            } else {
                uidEntry = null;
            }
            if (uidEntry == null) uidEntry = AppUtils.unscramble("");
            uids.add(uidEntry);
        }

        LiveConfig.LiveConfigHelper.enterRoom(service, hostActivity, user, refLabel,
                roomType, (List) uids, 0, null, null, null, 480);

        String clickAction = AppUtils.unscramble("clcki");
        String partyRoomId = user.getUid();
        String isFollow = String.valueOf(fragment.isFollowRoom);
        String roomTypeStr = String.valueOf(user.getRoomType());
        String modeName = fragment.wallMode.name();
        String reqId = String.valueOf(user.getReqId());

        // The active tab's mode type is reported when both the tab adapter and its params exist;
        // otherwise a placeholder from unscramble is used.
        TabAdapter tabList = fragment.tabAdapter;
        String activeTab;
        if (tabList != null) {
            TransParams params = tabList.getTransParams();
            activeTab = params != null ? params.getModeType() : null;
        } else {
            activeTab = null;
        }
        if (activeTab == null) activeTab = AppUtils.unscramble("");

        String liveId = user.getLiveId();
        OperationTag tagForReport = user.getOperationTag();
        // isRecommend uses the same operation-tag check that picked the source label.
        String isRecommend = (tagForReport != null && tagForReport.isPartyRecommend())
                ? AppUtils.unscramble("1") : AppUtils.unscramble("0");

        EventReporter.reportMenuDefaults(clickAction, partyRoomId, null, isFollow,
                roomTypeStr, modeName, null, null, null, reqId, activeTab,
                liveId, isRecommend, 1988);

        OperationTag opTag = user.getOperationTag();
        // A second event is reported only when the user has an operation tag with a positive
        // operator id.
        if (opTag != null && opTag.getOperId() > 0) {
            EventReporter.reportMoment(
                    AppUtils.unscramble("clcki"),
                    AppUtils.unscramble("patyr"),
                    user.getLiveId());
        }
    }

    @Override
    public final Object transform(Object arg) {
        int id = kind;
        Object host = target;

        // Kind 6 forwards the target and the argument to one helper; every other kind treats the
        // target as an ArrayList and forwards to the other helper.
        if (id == 6) {
            return d.ab((d) host, (MsgDeleteSelfOption) arg);
        }
        return c_2.jY((ArrayList) host, (IMMessage) arg);
    }
}
