package ui.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import app.base.LayoutDirDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogLifecycleObserverTest {

    @Test
    public void destroyDismissesTheShownDialogAndCancelReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutDirDialog dialog = new LayoutDirDialog(activity, 0);
        Dialog[] cancelled = {null};
        dialog.setOnCancelListener(new DialogCancelListener(new DialogTextCallback() {
            @Override public void onCancelled(Dialog d) { cancelled[0] = d; }
            @Override public void onTextConfirmed(Dialog d, String input) { }
        }, dialog));
        dialog.show();
        assertTrue(dialog.isShowing());
        new DialogLifecycleObserver(dialog).onDestroy(null);
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertSame(dialog, cancelled[0]);
    }
}
