package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the Huawei Ads install-referrer SDK's listener type (no registry serves that SDK):
 * what its client tells the caller once it has connected to the referrer service, or lost it.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
