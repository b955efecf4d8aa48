package app.config;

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
public class ToastInvokerTest {

    @Test
    public void showsTheMessageOrElseTheRangeText() {
        Application app = RuntimeEnvironment.getApplication();
        Application previous = AppHolder.instance;
        AppHolder.instance = app;
        try {
            showsMessageOrFallback(app);
        } finally {
            AppHolder.instance = previous;
        }
    }

    private static void showsMessageOrFallback(Application app) {
        ToastInvoker invoker = new ToastInvoker(app);
        String fallback = app.getString(R.string.nvu, "3", "9");

        invoker.invoke(3L, 9L, "too many");
        assertEquals("too many", ShadowToast.getTextOfLatestToast());

        invoker.invoke(3L, 9L, null);
        assertEquals(fallback, ShadowToast.getTextOfLatestToast());

        invoker.invoke(3L, 9L, "");
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(fallback, ShadowToast.getTextOfLatestToast());
    }
}
