package app.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.popupwindow.PopupHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupDismisserTest {

    @Test
    public void aShowingPopupClosesWithItsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupHolder holder = new PopupHolder() { };
        PopupDismisser dismisser = new PopupDismisser(holder);
        dismisser.onDestroy(null);

        holder.popupWindow = new PopupWindow(new TextView(activity), 200, 100);
        holder.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        assertTrue(holder.popupWindow.isShowing());
        dismisser.onDestroy(null);
        assertFalse(holder.popupWindow.isShowing());
    }
}
