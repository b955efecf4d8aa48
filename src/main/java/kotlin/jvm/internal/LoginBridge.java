package kotlin.jvm.internal;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;

import game.bridge.CompletionListener;

/**
 * The login bridge behind kg_2.mJ(). A returning guest's login finishes
 * through a deferred completion (ThirdLoginFlow, ThirdLoginRequest: "it can run before a deferred
 * completion fires"): setCompletionListener posts the listener to the main thread, so the step that set
 * it (reportUserInfo) runs first. One completion is pending at a time; a new one replaces it. ab(),
 * called as the login screen sets up, drops a completion left pending by an earlier screen.
 * serverClientId() is the Google server client id that GoogleAuth passes to setServerClientId,
 * so both sign-in requests use one id. bD() and y() are the Facebook app id and client
 * token that the login config falls back to (SessionManager.show): the Facebook SDK's own once it is set up, else none,
 * and the SDK stays off.
 */
public final class LoginBridge {
    private static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public synchronized void setCompletionListener(final CompletionListener listener) {
        ab();
        final Runnable[] self = new Runnable[1];
        self[0] = () -> {
            synchronized (LoginBridge.this) {
                if (pending != self[0]) return;
                pending = null;
            }
            listener.onComplete();
        };
        pending = self[0];
        handler.post(self[0]);
    }

    public synchronized void ab() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public String bD() {
        return FacebookSdk.isInitialized() ? FacebookSdk.getApplicationId() : "";
    }

    public String y() {
        String token = FacebookSdk.isInitialized() ? FacebookSdk.getClientToken() : null;
        return token == null ? "" : token;
    }

    public String serverClientId() {
        return SERVER_CLIENT_ID;
    }
}
