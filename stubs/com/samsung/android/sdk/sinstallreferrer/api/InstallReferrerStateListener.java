package com.samsung.android.sdk.sinstallreferrer.api;

/**
 * Stand-in for the Samsung install-referrer SDK's connection listener, which no registry serves.
 * Nothing in the project calls it, so it has no members.
 */
public interface InstallReferrerStateListener {
}
