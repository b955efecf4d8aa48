/*
 * Immutable holder of one UserInfo reference, stored exactly as passed in.
 */
package app.call.state;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class LiveRoomController {
    public final UserInfo user;

    public LiveRoomController(UserInfo user) {
        this.user = user;
    }
}
