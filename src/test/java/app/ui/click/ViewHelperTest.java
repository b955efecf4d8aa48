package app.ui.click;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHelperTest {

    @Test
    public void clickActionIgnoresASecondClickWithinHalfASecond() {
        View view = new View(ApplicationProvider.getApplicationContext());
        int[] clicks = {0};
        ViewHelper.INSTANCE.setOnClickAction(view, v -> { clicks[0]++; return kotlin.Unit.INSTANCE; });

        view.performClick();
        view.performClick();

        assertEquals(1, clicks[0]);
    }
}
