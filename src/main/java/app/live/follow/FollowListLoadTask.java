/*
 * Loads one page of the followed-users list as a coroutine and publishes it to
 * FollowListViewModel.followList. The first entry fetches the page for viewModel.paging through
 * the sync service and may suspend. On resumption (label 1), or when the fetch returns directly,
 * the server response is turned into FollowItemInfo rows. A refresh rebuilds the whole list with
 * placeholder, header and recommendation rows, while any other load keeps only the followed rows
 * already shown and appends the new page. The paging cursor and viewModel.hasMore are updated
 * before posting, so the next call continues from the new offset.
 */
package app.live.follow;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserInfoKt;
import com.normetra.app.live.lib_commons.model.followtab.FollowItemInfo;
import com.normetra.lib.scommon.Page;
import com.normetra.lib.wire.publish.NetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import app.livedata.ObservableValue;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.RoomTimer;
import app.live.model.Success;
import app.proto.FollowPageResponse;
import app.proto.LiveRoomInfo2;
import app.proto.UserLiveInfo;
import syncservice.SyncServiceRepository;
import service.FollowServiceHolder;
import app.currency2.UserInfo2;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class FollowListLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/**
	 * Coroutine state: 0 before the fetch, 1 once the fetch has been started and the task may be
	 * resumed with its result.
	 */
	public int label;
	public final FollowListViewModel viewModel;
	/**
	 * True replaces the list; false appends the next page to the rows already shown.
	 */
	public final boolean refresh;

	public FollowListLoadTask(
			FollowListViewModel viewModel,
			boolean refresh,
			kotlin.coroutines.Continuation<? super FollowListLoadTask> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.viewModel = viewModel;
		this.refresh = refresh;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		// Copies the captured view model and flag into a fresh task, so each coroutine start gets
		// its own label beginning at 0.
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FollowListLoadTask(this.viewModel, this.refresh, (kotlin.coroutines.Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((FollowListLoadTask) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		int i = this.label;
		// Any label other than 0 or 1 is a state this task never sets, so it fails at once.
		if (i != 0) {
			if (i != 1) {
				throw new IllegalStateException(
						AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
			}
			// On resumption obj holds the fetch result; throwOnFailure rethrows if the fetch ended
			// with an exception instead.
			kotlin.ResultKt.throwOnFailure(obj);
		}
		else {
			kotlin.ResultKt.throwOnFailure(obj);
			SyncServiceRepository service = FollowServiceHolder.INSTANCE.getValue();
			RoomTimer roomTimer = this.viewModel.paging;
			// label is set before the call so that, if fetchFollowList suspends, the resumed
			// invokeSuspend skips straight to handling its result.
			this.label = 1;
			obj = service.fetchFollowList(roomTimer, this);
			if (obj == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		// obj is now the fetch result, either returned directly or delivered on resumption.
		Result2 result = (Result2) obj;
		boolean isRefresh = this.refresh;
		if (result instanceof Success) {
			FollowPageResponse value = (FollowPageResponse) ((Success) result).value;
			Logger2.INSTANCE.d(AppUtils.unscramble("FwsMoielroowGeiVdlll"),
					AppUtils.unscramble("loGPpill swg=ialeoeasgFrt") + value.getPage() + AppUtils.unscramble("  =siezltis")
							+ value.getList().size() + AppUtils.unscramble(" Lsrsei= octzei") + value.getRecoList().size());
			ArrayList items;
			if (isRefresh) {
				Iterable<UserLiveInfo> list = value.getList();
				// collectionSizeOrDefault sizes the list from the response when it is a Collection
				// and uses 10 otherwise.
				Collection<FollowItemInfo> followedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
				for (UserLiveInfo userLiveInfo : list) {
					UserInfo2 userInfo2 = userLiveInfo.getUser_info();
					UserInfo localModel = null;
					// A row is still added when the user info is missing, with a null model, so
					// the row count matches the response list.
					if (userInfo2 != null) {
						LiveRoomInfo2 liveInfo = userLiveInfo.getLive_info();
						localModel = UserInfoKt.toLocalModel(userInfo2, liveInfo != null ? liveInfo.getLiveId() : null);
					}
					followedItems.add(new FollowItemInfo(0, localModel));
				}
				ArrayList refreshedItems = new ArrayList(followedItems);
				// An empty followed list gets a single type-4 row in place of users; with no
				// recommendations either, the result is just [4].
				if (refreshedItems.isEmpty()) {
					refreshedItems.add(new FollowItemInfo(4, null));
				}
				Collection recoList = value.getRecoList();
				// Recommendations add one type-1 row and then one type-2 row each; for example, 2
				// followed users and 3 recommended give types [0, 0, 1, 2, 2, 2].
				if (recoList != null && !recoList.isEmpty()) {
					refreshedItems.add(new FollowItemInfo(1, null));
					Iterable<UserLiveInfo> recoList2 = value.getRecoList();
					Collection<FollowItemInfo> recoItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recoList2, 10));
					for (UserLiveInfo recoInfo : recoList2) {
						UserInfo2 recoUser = recoInfo.getUser_info();
						UserInfo localModel = null;
						if (recoUser != null) {
							LiveRoomInfo2 liveInfo2 = recoInfo.getLive_info();
							localModel = UserInfoKt.toLocalModel(recoUser, liveInfo2 != null ? liveInfo2.getLiveId() : null);
						}
						recoItems.add(new FollowItemInfo(2, localModel));
					}
					refreshedItems.addAll(recoItems);
				}
				items = refreshedItems;
			}
			else {
				ArrayList appendedItems = new ArrayList();
				RefreshInfo<FollowItemInfo> current = this.viewModel.followList.getValue();
				ArrayList followedOnly = null;
				// Only type-0 rows from the current list are kept, so the placeholder, header and
				// recommendation rows of a refresh are dropped; for example, current [0, 0, 1, 2]
				// plus a page of 3 users gives five type-0 rows.
				if (current != null) {
					Iterable<FollowItemInfo> currentList = current.getList();
					if (currentList != null) {
						followedOnly = new ArrayList();
						for (Object item : currentList) {
							if (((FollowItemInfo) item).getType() == 0) {
								followedOnly.add(item);
							}
						}
					}
				}
				if (followedOnly != null && !followedOnly.isEmpty()) {
					appendedItems.addAll(followedOnly);
				}
				Iterable<UserLiveInfo> pageList = value.getList();
				Collection<FollowItemInfo> pageItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pageList, 10));
				Iterator<UserLiveInfo> iterator = pageList.iterator();
				while (iterator.hasNext()) {
					UserLiveInfo userLiveInfo = iterator.next();
					UserInfo2 pageUser = userLiveInfo.getUser_info();
					UserInfo localModel = null;
					if (pageUser != null) {
						LiveRoomInfo2 liveInfo3 = userLiveInfo.getLive_info();
						localModel = UserInfoKt.toLocalModel(pageUser, liveInfo3 != null ? liveInfo3.getLiveId() : null);
					}
					pageItems.add(new FollowItemInfo(0, localModel));
				}
				appendedItems.addAll(new ArrayList(pageItems));
				items = appendedItems;
			}
			RoomTimer roomTimer2 = this.viewModel.paging;
			Page page = value.getPage();
			// The next fetch reads viewModel.paging, so storing the page offset here (0 when the
			// page is absent) moves the cursor forward.
			roomTimer2.setLastSeen(page != null ? page.getOffset() : 0L);
			Page page2 = value.getPage();
			// A missing page counts as no more data; the flag is stored both on the view model and
			// in the posted RefreshInfo.
			boolean hasMore = page2 != null && page2.getHas_more();
			this.viewModel.hasMore = hasMore;
			RefreshInfo<FollowItemInfo> refreshInfo = new RefreshInfo<>(items, hasMore, isRefresh, true);
			this.viewModel.followList.postValue(refreshInfo);
		}
		// Only a NetException failure is logged and posted; any other failure leaves followList
		// unchanged.
		if (result instanceof Failure) {
			Throwable th = ((Failure) result).cause;
			if (th instanceof NetException) {
				NetException e = (NetException) th;
				Logger2 logger = Logger2.INSTANCE;
				String tag = AppUtils.unscramble("FwsMoielroowGeiVdlll");
				LiveEventHandler.appendAndLogError("e:r ror", new StringBuilder(), e, logger, tag);
				ObservableValue<RefreshInfo<FollowItemInfo>> follow2 = this.viewModel.followList;
				// A failed refresh shows the single type-4 row, while a failed append posts a null
				// list, both with hasMore false.
				ArrayList emptyItems = isRefresh ? kotlin.collections.CollectionsKt.arrayListOf(new FollowItemInfo[]{new FollowItemInfo(4, null)}) : null;
				follow2.postValue(new RefreshInfo<>(emptyItems, false, isRefresh, false));
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
