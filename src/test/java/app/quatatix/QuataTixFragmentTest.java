package app.quatatix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.util3.AppUtils;
import com.normetra.app.live.R;
import com.normetra.app.live.live.data.QuataTixUserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuataTixFragmentTest {

    @Test
    public void theCloseButtonClosesTheDialog() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        QuataTixFragment.Launcher.show(activity, "r1", new QuataTixUserInfo("u1"));
        shadowOf(Looper.getMainLooper()).idle();
        String tag = AppUtils.unscramble("CiokiouaDningnabgtoinlrRt");
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(shown);

        shown.requireView().findViewById(R.id.ki9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }
}
