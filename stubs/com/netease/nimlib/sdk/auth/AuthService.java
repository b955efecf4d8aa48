package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in for the IM SDK's login service (the SDK is not served past 3.2.0): logout ends the
 * session, and the future reports the answer within the given time.
 */
public interface AuthService {
    InvocationFuture<Void> logout(long timeoutMillis);
}
