package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in for the IM SDK's miscellaneous service (the SDK is not served past 3.2.0): the server's
 * time, which ServerTimeSync samples to work out the clock offset, and the zip of the SDK's own logs,
 * whose path LogZipper's ZipLogsCallback receives.
 */
public interface MiscService {
    InvocationFuture<Long> getServerTime();

    InvocationFuture<String> zipLogs();
}
