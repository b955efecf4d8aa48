// Stand-in for the IM SDK's login data sync status (the SDK is not served past 3.2.0; the IM
// service is not rebuilt): the two phases that its callers name, in the order a sync passes them.
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    BEGIN_SYNC,
    SYNC_COMPLETED
}
