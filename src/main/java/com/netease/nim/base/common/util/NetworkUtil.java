package com.netease.nim.base.common.util;

import android.content.Context;

import app.network2.NetworkUtils;

/** NetworkUtil: the app's network check, app.network2.NetworkUtils. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
