package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import app.base.GuardedDialog;
import app.base.LayoutDirDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogFactoryTest {

    @Test
    public void bottomDialogHonoursItsArgumentsUnlessAFlagBitOverridesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog guarded = DialogFactory.createBottomDialog(activity, new View(activity), false, 40, true, true, 0);
        WindowManager.LayoutParams lp = guarded.getWindow().getAttributes();
        assertTrue(guarded instanceof GuardedDialog);
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(40, lp.y);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, lp.flags);

        // Bits 8 and 32 drop the offset and the wrapContent choice.
        Dialog plain = DialogFactory.createBottomDialog(activity, new View(activity), false, 40, false, true, 8 | 32);
        assertTrue(plain instanceof LayoutDirDialog);
        assertEquals(0, plain.getWindow().getAttributes().y);
    }
}
