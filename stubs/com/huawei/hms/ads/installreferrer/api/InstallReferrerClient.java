package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

/**
 * Stand-in for the Huawei Ads install-referrer SDK's client type (no registry serves that SDK).
 * The app ships the SDK's own implementation, com.huawei.hms.ads.installreferrer.a, which extends
 * this class; the builder creates that implementation by name, as stubs compile on their own.
 */
public abstract class InstallReferrerClient {
    /** Whether the client binds to the test build of the referrer service. */
    protected boolean isTest;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException, IOException;

    public abstract int setInstallReferrer(String packageName, String installReferrer, long clickTimestamp,
                                           long installTimestamp) throws RemoteException, IOException;

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
            try {
                return (InstallReferrerClient) Class.forName("com.huawei.hms.ads.installreferrer.a")
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
