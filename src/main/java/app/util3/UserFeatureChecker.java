package app.util3;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.anchor.util.AnchorConfigHelper;
import app.config.api.ConfigStore;
import app.config12.JsonConfig;
import app.data.UserSession;

import java.util.Arrays;

public final class UserFeatureChecker {

    /**
     * Whether the current user's uid appears in the configured uid list.
     */
    public static boolean isFeatureEnabledForUser() {
        JsonConfig base = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fiesn_scrnpuinomoti"));
        String uidList = ConfigStore.StoreHelper.readString(base, AppUtils.unscramble(""));

        // Compare user IDs
        UserSession.INSTANCE.getClass();
        UserInfo userInfo2 = UserSession.getUserInfo2();
        String uid = userInfo2 != null ? userInfo2.getUid() : null;

        // The uid must stand whole in the list, not as part of a longer uid.
        return uid != null && uid.length() > 0 && uidList.length() > 0 && Arrays.asList(uidList.split("\\W+")).contains(uid);
    }
}
