// Stand-in for the IM SDK's internal thread maker (the SDK is not served past 3.2.0), under its
// obfuscated name: y gives the thread that runs a pool's task, a daemon so that it never holds
// the process open.
package com.netease.nimlib.biz.c.messagestatus;

public final class s {
    private s() {
    }

    public static Thread y(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }
}
