package com.normetra.app.live.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ui.dialog2.DialogTextCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancelDismissListenerTest {

    @Test
    public void cancellingTheDialogTellsThePresenterWithThatDialog() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        List<Dialog> cancelled = new ArrayList<>();
        dialog.setOnCancelListener(new CancelDismissListener(new DialogTextCallback() {
            @Override
            public void onCancelled(Dialog d) {
                cancelled.add(d);
            }

            @Override
            public void onTextConfirmed(Dialog d, String input) {
            }
        }, dialog));

        dialog.show();
        dialog.cancel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cancelled.size());
        assertSame(dialog, cancelled.get(0));
    }
}
