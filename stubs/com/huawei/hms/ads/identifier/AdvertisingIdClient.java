package com.huawei.hms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for the HMS ads identifier client, which only Huawei's own repository serves. The ad-ID
 * service of HMS Core is not rebuilt: this build runs without HMS Core, so the answer carries no
 * advertising ID and asks for limited ad tracking.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null, true);
    }

    /** An advertising ID and whether the user limited ad tracking. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
