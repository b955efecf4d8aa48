package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * Stand-in for the IM SDK's login status observers (the SDK is not served past 3.2.0): register is
 * true to add the observer, false to remove it.
 */
public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    /** The data sync that follows each login (the UI kit's LoginSyncDataStatusObserver follows it). */
    void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register);
}
