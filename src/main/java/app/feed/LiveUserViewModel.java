package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.live.util.RoomDataSource;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;

import rYo.Ge_2;
import rYo.O5_2;

/**
 * RoomDataSource backed by the refresh and list tasks in this package. Getter names do not match
 * what they return: getNickname returns loadError, getAvatar returns toastMessage, getBio returns
 * moreError, getCountry returns refreshError, getFollowList returns listResult, getGiftList
 * returns moreResult, getRoomList returns refreshResult, and getUserList returns loadResult.
 */
public final class LiveUserViewModel implements RoomDataSource {
    public int listType;
    public int loadMorePage;
    public int refreshPage;

    public final MutableLiveData<String> loadError = new MutableLiveData();
    public final MutableLiveData<String> moreError = new MutableLiveData();
    public final MutableLiveData<String> refreshError = new MutableLiveData();
    public final MutableLiveData<String> toastMessage = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> moreResult = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> refreshResult = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> loadResult = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> listResult = new MutableLiveData();

    {
        // Two instances that are created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final ArrayList<UserInfo> cachedUsers = new ArrayList();
    /**
     * Also returned by getHistory. ApplyRefreshResult clears and refills it on the main
     * dispatcher.
     */
    public final ArrayList<UserInfo> users = new ArrayList();
    public final ArrayList<UserInfo> filteredUsers = new ArrayList();
    public final int pageLimit = 8;
    public final String logTag = AppUtils.unscramble("xovah-alLIltgpDem-is");
    public int state;

    @Override // app.live.util.RoomDataSource
    public final ArrayList getHistory() {
        return this.users;
    }

    @Override // app.live.util.RoomDataSource
    public final int getPosition() {
        return this.listType;
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<RefreshInfo<UserInfo>> getFollowList() {
        return this.listResult;
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<String> getNickname() {
        return this.loadError;
    }

    @Override // app.live.util.RoomDataSource
    public final void bindRoom(Ge_2 coroutineScope) {
        // No callback is passed, so failures on this path show up only in loadError.
        rYo.dR_2.bD(coroutineScope, null, null, new RefreshUsers(this, null, null), 3);
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<String> getAvatar() {
        return this.toastMessage;
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<RefreshInfo<UserInfo>> getGiftList() {
        return this.moreResult;
    }

    @Override // app.live.util.RoomDataSource
    public final void loadRoom(int sourceType, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope, String query, String filter, String filter1, RoomCallback roomCallback) {
        // Unlike the other launchers, this one passes O5_2.bD and a different last argument. The
        // task never touches this view model, so results reach only roomCallback.
        rYo.dR_2.bD(lifecycleScope, O5_2.bD, null, new RequestUserList(sourceType, query, filter, filter1, roomCallback, null), 2);
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<RefreshInfo<UserInfo>> getRoomList() {
        return this.refreshResult;
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<RefreshInfo<UserInfo>> getUserList() {
        return this.loadResult;
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<String> getBio() {
        return this.moreError;
    }

    @Override // app.live.util.RoomDataSource
    public final MutableLiveData<String> getCountry() {
        return this.refreshError;
    }

    @Override // app.live.util.RoomDataSource
    public final void setMuted(Ge_2 coroutineScope, boolean refresh) {
        // A refresh restarts at page 1; otherwise the counter grows by one before the task
        // launches. For example, a refresh followed by two more calls gives page 3.
        if (refresh) {
            loadMorePage = 1;
        } else {
            loadMorePage++;
        }
        rYo.dR_2.bD(coroutineScope, null, null, new RequestMoreTask(this, refresh, null, null), 3);
    }

    @Override // app.live.util.RoomDataSource
    public final void setPosition(int type) {
        listType = type;
    }

    @Override // app.live.util.RoomDataSource
    public final void setVisible(Ge_2 coroutineScope, boolean refresh) {
        // Same paging rule as setMuted, but kept in its own counter and logged before launch.
        if (refresh) {
            refreshPage = 1;
        } else {
            refreshPage++;
        }
        Logger2.instance.d(logTag, AppUtils.unscramble("laitrgdLayoy araevttPDPaea=p") + refreshPage);
        rYo.dR_2.bD(coroutineScope, null, null, new UserListLoader(this, refresh, null, null), 3);
    }

    @Override // app.live.util.RoomDataSource
    public final void updateRoom(Ge_2 coroutineScope, boolean refresh, String query, String filter) {
        // No page counter is kept for this loader.
        rYo.dR_2.bD(coroutineScope, null, null, new RefreshListLoader(refresh, this, query, filter, null, null), 3);
    }
}
