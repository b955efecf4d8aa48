/*
 * Login listener that acts only on a successful user-info result. On success it unregisters itself
 * from the launcher and starts an ActionResultJob to continue the LoginFlow with the returned
 * user. A failed result only writes a log line and leaves the listener registered, so a later
 * callback can still finish the flow.
 */
package app.live.room;

import app.camera.dispatch.FieldAppender;
import androidx.appcompat.app.AppCompatActivity;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import game.bridge.LoginListener;
import game.bridge.WebGameLauncher;


import kotlin.coroutines.CoroutineContext;

public final class ActionResultCallback extends LoginListener {
    /**
     * The flow, activity and launcher captured at construction. They let the callback unregister
     * itself and pass the flow and activity on to the job.
     */
    public final LoginFlow this$0;
    public final AppCompatActivity $context;
    public final WebGameLauncher $registrar;

    public ActionResultCallback(WebGameLauncher webGameLauncher, LoginFlow loginFlow, AppCompatActivity context) {
        this.$registrar = webGameLauncher;
        this.this$0 = loginFlow;
        this.$context = context;
    }

    @Override
    public final void onUserInfo(int code, boolean success, boolean isNewUser, UserInfo userInfo, String message) {
        Logger2 logger = Logger2.instance;
        Logger2.write(
                AppUtils.unscramble("LLogniocgi"),
                AppUtils.unscramble("ieefpir  ecsuvrscsa")
        );

        if (!success) {
            return;
        }

        this.$registrar.removeListener(this);

        LoginFlow loginFlow = this.this$0;
        AppCompatActivity context = this.$context;

        String tag = AppUtils.unscramble("LLogniocgi");
        FieldAppender.append("nliyemg  laonNoww a sri", new StringBuilder(), isNewUser, tag);

        GlobalScope launchScope = GlobalScope.INSTANCE;
        CoroutineContext dispatcher = Dispatchers.getIO();

        // The job runs in GlobalScope, so it is not bound to the activity's lifecycle. It runs on
        // the IO dispatcher and receives the activity, isNewUser flag and user info directly.
        BuildersKt.launch(launchScope,
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ActionResultJob(loginFlow, context, isNewUser, userInfo, null));
    }
}
