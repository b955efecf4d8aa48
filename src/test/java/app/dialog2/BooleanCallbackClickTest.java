package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import app.base.LayoutDirDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BooleanCallbackClickTest {

    @Test
    public void clickPassesValueDismissesAndReenablesLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutDirDialog dialog = new LayoutDirDialog(activity, 0);
        dialog.show();
        View button = new View(activity);
        activity.setContentView(button);
        List<Object> values = new ArrayList<>();
        button.setOnClickListener(new BooleanCallbackClick(button, value -> {
            values.add(value);
            return Unit.INSTANCE;
        }, true, dialog));

        button.performClick();
        assertEquals(List.of(Boolean.TRUE), values);
        assertFalse(dialog.isShowing());
        assertFalse(button.isClickable());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(button.isClickable());
    }
}
