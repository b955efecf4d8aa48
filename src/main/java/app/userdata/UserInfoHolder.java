package app.userdata;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Immutable holder of a {@link UserInfo}.
 */
public final class UserInfoHolder {

    public final UserInfo userInfo;

    /**
     * Stores the given reference as is; null is not rejected.
     */
    public UserInfoHolder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
