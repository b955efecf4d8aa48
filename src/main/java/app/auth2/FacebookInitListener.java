package app.auth2;

import com.facebook.login.n7_2;

public final class FacebookInitListener implements com.facebook.fg.aB {
    @Override // com.facebook.fg.aB
    public final void onInitialized() {
        // Does nothing when the lookup returns null.
        n7_2 manager = n7_2.jY.y();
        if (manager != null) {
            manager.ct();
        }
    }
}
