package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityUtilsTest {

    @Test
    public void onlyAFinishedOrMissingScreenIsInvalid() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ContextWrapper wrapped = new ContextWrapper(activity);
        assertTrue(ActivityUtils.isInvalid((android.content.Context) null));
        assertFalse(ActivityUtils.isInvalid(activity.getApplicationContext()));
        assertFalse(ActivityUtils.isInvalid(wrapped));

        activity.finish();
        assertTrue(ActivityUtils.isInvalid(wrapped));
        controller.destroy();
        assertTrue(ActivityUtils.isDestroyed(activity));
    }
}
