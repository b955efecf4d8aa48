package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

/**
 * Stand-in for the Huawei Ads install-referrer SDK's client (no registry serves that SDK, and the
 * referrer service of HMS Core is not rebuilt): the client that the builder makes connects to no
 * service, so it tells its listener that the service is unavailable and has no referrer to read.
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
            return new Unavailable();
        }
    }

    /** A client with no referrer service behind it. */
    private static final class Unavailable extends InstallReferrerClient {
        /** The setup answer for a service that cannot be reached. */
        private static final int SERVICE_UNAVAILABLE = 1;

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
        }

        /** No connection was made, so there is none to end. */
        @Override
        public void endConnection() {
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws IOException {
            throw new IOException("install referrer service unavailable");
        }

        @Override
        public int setInstallReferrer(String packageName, String installReferrer, long clickTimestamp,
                                      long installTimestamp) throws IOException {
            throw new IOException("install referrer service unavailable");
        }
    }
}
