/*
 * Holds the state of a user list screen behind the RoomDataSource interface: LiveData channels for
 * results, errors and a toast text, the users list, and page counters. The getters hand out these
 * fields directly. The launcher methods start coroutine tasks in the caller's scope and pass this
 * object, so the tasks can post into its LiveData and lists. RefreshUsers, for example, fills
 * users and loadResult through ApplyRefreshResult and reports errors on loadError. Page counters
 * are updated on the calling thread before each launch.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.live.util.RoomDataSource;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LiveUserViewModel implements RoomDataSource {
    /**
     * Set by setPosition and read back by getPosition; nothing else here uses it.
     */
    public int listType;
    /**
     * Page index for setMuted. A refresh resets it to 1 and any other call adds one, so the
     * sequence refresh, more, more gives 1, 2, 3.
     */
    public int loadMorePage;
    /**
     * Follows the same rule as loadMorePage but is driven by setVisible, which also logs the new
     * value.
     */
    public int refreshPage;

    /**
     * RefreshUsers posts error text here through postValue, both for an unsuccessful API result
     * and for a thrown exception; getNickname exposes it.
     */
    public final MutableLiveData<String> loadError = new MutableLiveData();
    public final MutableLiveData<String> moreError = new MutableLiveData();
    public final MutableLiveData<String> refreshError = new MutableLiveData();
    public final MutableLiveData<String> toastMessage = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> moreResult = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> refreshResult = new MutableLiveData();
    /**
     * ApplyRefreshResult sets the latest refresh response here on the main thread; getUserList
     * exposes it.
     */
    public final MutableLiveData<RefreshInfo<UserInfo>> loadResult = new MutableLiveData();
    public final MutableLiveData<RefreshInfo<UserInfo>> listResult = new MutableLiveData();

    {
        // Two instances that are created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final ArrayList<UserInfo> cachedUsers = new ArrayList();
    /**
     * ApplyRefreshResult clears and refills this list. getHistory returns this same list object,
     * so holders of it see later changes.
     */
    public final ArrayList<UserInfo> users = new ArrayList();
    public final ArrayList<UserInfo> filteredUsers = new ArrayList();
    public final int pageLimit = 8;
    /**
     * Computed once per instance through AppUtils.unscramble and used as the log tag in
     * setVisible.
     */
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
    public final void bindRoom(CoroutineScope coroutineScope) {
        // EmptyCoroutineContext adds nothing, so RefreshUsers runs on the scope's own dispatcher.
        // The null callback means ApplyRefreshResult only updates users and loadResult.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshUsers(this, null, null));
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
        // Unlike the other launchers, this one runs on the IO dispatcher. The
        // task never touches this view model, so results reach only roomCallback.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RequestUserList(sourceType, query, filter, filter1, roomCallback, null));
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
    public final void setMuted(CoroutineScope coroutineScope, boolean refresh) {
        if (refresh) {
            loadMorePage = 1;
        } else {
            loadMorePage++;
        }
        // The counter is already updated when RefreshTask is built; only this object and the
        // refresh flag are passed to it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTask(this, refresh, null, null));
    }

    @Override // app.live.util.RoomDataSource
    public final void setPosition(int type) {
        listType = type;
    }

    @Override // app.live.util.RoomDataSource
    public final void setVisible(CoroutineScope coroutineScope, boolean refresh) {
        if (refresh) {
            refreshPage = 1;
        } else {
            refreshPage++;
        }
        // Logs the page number after the update, for example 1 right after a refresh.
        Logger2.instance.d(logTag, AppUtils.unscramble("laitrgdLayoy araevttPDPaea=p") + refreshPage);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshListLoader(this, refresh, null, null));
    }

    @Override // app.live.util.RoomDataSource
    public final void updateRoom(CoroutineScope coroutineScope, boolean refresh, String query, String filter) {
        // Unlike setMuted and setVisible, this launcher keeps no page counter; the refresh flag,
        // query and filter go straight to UserListLoader.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserListLoader(refresh, this, query, filter, null, null));
    }
}
