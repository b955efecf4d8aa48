/*
 * Reads an identifier string and an integer flag from the secure system settings through the given
 * context, and returns them as a pair with the flag turned into a boolean. A static logger is
 * built once at class load from the application context holder.
 */
package ads.identity;

import Hashing.ListAppender;

import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

import app.util3.AppUtils;

import appcore.AppContextHolder;

import logging.ClientBuilder;
import logging.Logger;

public final class AdIdentityReader {
    public static final Logger LOG;

    static {
        ClientBuilder builder = AppContextHolder.getAppContext();
        LOG = ListAppender.createLogger(builder, builder, AppUtils.unscramble("Tekracr"), AppUtils.unscramble("AnmtozUlai"));
    }

    public static Pair<String, Boolean> readAdIdentity(Context context) throws Exception {
        try {
            String adId = Settings.Secure.getString(context.getContentResolver(), AppUtils.unscramble("atgvidnrdies_i"));
            if (adId == null) {
                throw new Exception();
            }
            // A missing integer setting comes back as the default -1, and the next check treats
            // that as absent. Any other value except 0 becomes true, so 0 gives false and 1 or 2
            // give true.
            int limitTracking = Settings.Secure.getInt(context.getContentResolver(), AppUtils.unscramble("l_rntai_gtiikmdca"), -1);
            if (limitTracking < 0) {
                throw new Exception();
            }
            boolean isTrackingLimited = limitTracking != 0;
            return Pair.create(adId, isTrackingLimited);
        } catch (Throwable e) {
            throw new Exception(AppUtils.unscramble("Ctr onFAtg rn lrvarvzdrenNnodecoenedioiiieemlvIuK neir. FnaeDneiite   D  i nK sAtig.n"));
        }
    }
}
