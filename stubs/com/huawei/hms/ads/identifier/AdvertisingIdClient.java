package com.huawei.hms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for the HMS ads identifier client, which only Huawei's own repository serves. The ad-ID
 * service of HMS Core is not rebuilt: this build runs without HMS Core, so the answer carries no
 * advertising ID.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null);
    }

    /** An advertising ID. */
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
