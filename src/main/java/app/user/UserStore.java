/*
 * Process-wide holder of the current UserInfo, reached through SingletonHolder.instance.
 * setUserInfo is synchronized and the field is volatile, so readers on other threads see the
 * latest value. When the debug flag is on, each stored user is also logged as JSON.
 */
package app.user;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.base2.StoragePaths;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;
import app.util3.Logger;

public final class UserStore {
    public volatile UserInfo userInfo;

    public static final class SingletonHolder {

        public static final UserStore instance = new UserStore();
    }

    public synchronized void setUserInfo(UserInfo info) {
        this.userInfo = info;
        if (info != null) {
            this.userInfo.setPhone(info.getPhone());
        }

        // Reads the static debug flag in StoragePaths, so logging follows whatever value
        // initialize or a restored state last set.
        if (StoragePaths.isDebug) {
            Logger.logWithTag(
                    AppUtils.unscramble("UgMrers"),
                    AppUtils.unscramble("smte>er-aUen-eG rtesC").concat(JsonUtil.toJson(this.userInfo))
            );
        }
    }

}
