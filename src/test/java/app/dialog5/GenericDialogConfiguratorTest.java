package app.dialog5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import app.popup2.PopupConfig;
import com.normetra.app.live.R;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericDialogConfiguratorTest {

    @Test
    public void fillsTheLevelTextsAndConfirmDismissesTheStoredDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupConfig config = new PopupConfig(activity, null, null, null, null, null, null, null);
        Ref.ObjectRef<Dialog> dialogRef = new Ref.ObjectRef<>();

        new GenericDialogConfigurator(activity, 7, dialogRef).invoke(config);

        assertEquals(activity.getString(R.string.nks), config.getTitle());
        assertEquals(activity.getString(R.string.nkr, "7"), config.getMessage());
        assertEquals(activity.getString(R.string.nkt), config.getSubtitle());
        // Before the dialog is stored, confirming does nothing.
        config.getOnConfirm().invoke();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        dialogRef.element = dialog;
        assertTrue(dialog.isShowing());
        config.getOnConfirm().invoke();
        assertFalse(dialog.isShowing());
    }
}
