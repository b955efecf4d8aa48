/*
 * Supplies a string that joins a fixed prefix, the app's version name and the current access
 * token. The version name is read once, when the object is built. The token is read from the
 * profile service each time get is called.
 */
package app.live.tabs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.bridge4.UserProfile;
import app.config.api.StringSupplier;
import app.diagnostics.ServerConfig;
import app.util3.StringDecoder;

import com.normetra.app.live.DatingApplication;

public final class VersionTagProvider implements StringSupplier {
    public final UserProfile session;
    public final String versionName;

    public VersionTagProvider(DatingApplication datingApplication) {
        String str;
        try {
            // Flags 0 asks only for the basic package info, which includes versionName.
            PackageInfo packageInfo = datingApplication.getPackageManager().getPackageInfo(datingApplication.getPackageName(), 0);
            if (packageInfo != null) {
                str = packageInfo.versionName;
            } else {
                str = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            str = null;
        }
        this.versionName = str;
        // The profile service is captured once, but its token is read on every get, so token
        // changes are reflected.
        this.session = ServerConfig.getProfileService();
    }

    @Override
    public final String get() {
        // Worked example: version "1.2" with token "abc" gives the prefix, then "1.2abc", with no
        // separator between the version and the token.
        return StringDecoder.unscramble("_iu_tseanr_g_") + this.versionName + this.session.getAccessToken();
    }
}
