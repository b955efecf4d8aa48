package app.callback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;
import app.home.HomeActivity;
import com.normetra.app.live.ShadowMMKV;
import com.normetra.app.live.lib_commons.model.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration's last step: once the submitted profile comes back saved, the home screen opens and registration closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LiveEventHandlerTest {

    @Test
    public void theSavedUserInfoOpensTheHomeScreenAndClosesRegistration() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        activity.uploadLazy.getValue().liveData.setValue(new UserInfo());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
