/*
 * Passed to the referrer client as its state listener when runStep starts a connection.
 */
package job.referrer;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;

public final class ReferrerStateListener implements InstallReferrerStateListener {

}
