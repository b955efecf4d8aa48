/*
 * Once the Facebook SDK reports that it has initialized, logs out the current LoginManager
 * session, and skips this if getInstance returns null.
 */
package app.auth2;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

public final class FacebookInitListener implements FacebookSdk.InitializeCallback {
    @Override // com.facebook.FacebookSdk.InitializeCallback
    public final void onInitialized() {
        LoginManager manager = LoginManager.getInstance();
        if (manager != null) {
            manager.logOut();
        }
    }
}
