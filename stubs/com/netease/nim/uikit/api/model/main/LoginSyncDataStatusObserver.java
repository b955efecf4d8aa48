// Stand-in for the IM UI kit's login data sync watcher (the kit is not served): once the app
// registers it, it follows the IM SDK's login data sync status (AuthServiceObserver), so the sync
// counts as completed from the moment a login's sync completes until the next one begins.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public final class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private volatile boolean syncCompleted;

    private final Observer<LoginSyncStatus> statusObserver = status -> syncCompleted = status == LoginSyncStatus.SYNC_COMPLETED;

    private LoginSyncDataStatusObserver() {
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    public void registerLoginSyncDataStatus(boolean register) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        if (observer != null) {
            observer.observeLoginSyncDataStatus(statusObserver, register);
        }
    }

    public boolean hasSyncCompleted() {
        return syncCompleted;
    }
}
