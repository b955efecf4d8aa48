package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result callback of RoomDataSource.loadRoom: RequestUserList invokes it on the main dispatcher
 * with TRUE and the fetched page, or FALSE and null when the request fails.
 */
public interface RoomCallback extends Function2<Boolean, RefreshInfo<UserInfo>, Unit> {
}
