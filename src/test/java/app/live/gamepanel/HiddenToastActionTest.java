package app.live.gamepanel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.core.AppHolder;
import com.normetra.app.live.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiddenToastActionTest {

    @Test
    public void onlyACategoryThatIsNotSelectedShowsTheToast() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.instance = app;

        new HiddenToastAction(true).invoke();
        assertEquals(0, ShadowToast.shownToastCount());

        new HiddenToastAction(false).invoke();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.tzh), ShadowToast.getTextOfLatestToast());
    }
}
