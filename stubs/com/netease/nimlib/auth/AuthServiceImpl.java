// Stand-in for the IM SDK's login service and its observers (the SDK and its IM service are not
// served or rebuilt): the login that ImServer keeps, its status and its data sync.
package com.netease.nimlib.auth;

import com.netease.nimlib.ImFuture;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class AuthServiceImpl implements AuthService, AuthServiceObserver {
    /** Logs out at once, so the time allowed is not needed. */
    @Override
    public InvocationFuture<Void> logout(long timeoutMillis) {
        ImFuture<Void> future = new ImFuture<>();
        ImServer.logout();
        future.succeed(null);
        return future;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        ImFuture.observe(ImServer.onOnline, observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        ImFuture.observe(ImServer.onLoginSync, observer, register);
    }
}
