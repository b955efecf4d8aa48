package app.live.util;

import androidx.lifecycle.MutableLiveData;
import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import app.feed.RoomCallback;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;

/**
 * The live tab's user list, looked up as a joint service (WallFollowHolder); app.feed.LiveUserViewModel
 * implements it and RalraTia registers it.
 */
public interface RoomDataSource {
    ArrayList getHistory();

    int getPosition();

    void setPosition(int type);

    MutableLiveData<RefreshInfo<UserInfo>> getFollowList();

    MutableLiveData<RefreshInfo<UserInfo>> getGiftList();

    MutableLiveData<RefreshInfo<UserInfo>> getRoomList();

    MutableLiveData<RefreshInfo<UserInfo>> getUserList();

    MutableLiveData<String> getNickname();

    MutableLiveData<String> getAvatar();

    MutableLiveData<String> getBio();

    MutableLiveData<String> getCountry();

    void bindRoom(CoroutineScope coroutineScope);

    void loadRoom(int sourceType, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope, String query, String filter,
            String filter1, RoomCallback roomCallback);

    void setMuted(CoroutineScope coroutineScope, boolean refresh);

    void setVisible(CoroutineScope coroutineScope, boolean refresh);

    void updateRoom(CoroutineScope coroutineScope, boolean refresh, String query, String filter);
}
