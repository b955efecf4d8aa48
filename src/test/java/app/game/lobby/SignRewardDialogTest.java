package app.game.lobby;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.util3.AppUtils;
import com.normetra.app.live.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignRewardDialogTest {

    @Test
    public void theTimedCloseOfADialogWhoseAppWentToTheBackgroundDoesNotThrow() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        SignRewardDialog.Launcher.show(controller.get(), null, "lobby", "sign");
        shadowOf(Looper.getMainLooper()).idle();
        // the user leaves the app within the dialog's three seconds
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // and the dialog has closed all the same
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("RdmorDeagialawliC")));
    }
}
