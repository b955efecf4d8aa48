package app.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaddingInsetsListenerTest {

    private static WindowInsetsCompat insets() {
        return new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 30))
                .build();
    }

    @Test
    public void padsTopAndBottomFromSystemBars() {
        View view = new View(RuntimeEnvironment.getApplication());
        new PaddingInsetsListener(true, false, true).onApplyWindowInsets(view, insets());
        assertEquals(40, view.getPaddingTop());
        assertEquals(30, view.getPaddingBottom());
    }

    @Test
    public void noFlagsLeaveNoPadding() {
        View view = new View(RuntimeEnvironment.getApplication());
        new PaddingInsetsListener(false, false, false).onApplyWindowInsets(view, insets());
        assertEquals(0, view.getPaddingTop());
        assertEquals(0, view.getPaddingBottom());
    }
}
