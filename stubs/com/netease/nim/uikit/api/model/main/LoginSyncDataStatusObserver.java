// Stand-in for the IM UI kit's login data sync watcher (the kit and its IM service are not served
// or rebuilt): with no IM server there is no data to sync after login, so once the app registers
// for the sync status the sync counts as completed.
package com.netease.nim.uikit.api.model.main;

public final class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private volatile boolean syncCompleted;

    private LoginSyncDataStatusObserver() {
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    public void registerLoginSyncDataStatus(boolean register) {
        if (register) {
            syncCompleted = true;
        }
    }

    public boolean hasSyncCompleted() {
        return syncCompleted;
    }
}
