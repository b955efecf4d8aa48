package com.normetra.app.live.internal.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeInputClickListenerTest {

    @Test
    public void onlyANumberInsideTheRangeIsHandedOnAndClosesTheDialog() {
        Application context = RuntimeEnvironment.getApplication();
        EditText input = new EditText(context);
        Dialog dialog = new Dialog(context);
        dialog.show();
        List<Object> values = new ArrayList<>();
        RangeInputClickListener listener = new RangeInputClickListener(input, 10, 20, value -> {
            values.add(value);
            return Unit.INSTANCE;
        }, dialog);

        input.setText("25");
        listener.onClick(input);
        assertTrue(values.isEmpty());
        assertTrue(dialog.isShowing());

        input.setText(" 15 ");
        listener.onClick(input);
        assertEquals(List.of("15"), values);
        assertTrue(!dialog.isShowing());
    }
}
