package com.huawei.hms.ads.installreferrer.commons;

import android.util.Log;

/**
 * Stand-in for the Huawei Ads install-referrer SDK's log helper (no registry serves that SDK): the
 * client's messages go to the platform log under the tag it gives.
 */
public final class InstallReferrerCommons {
    private InstallReferrerCommons() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
