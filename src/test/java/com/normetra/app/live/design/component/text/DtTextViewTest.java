package com.normetra.app.live.design.component.text;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import app.registry.DtFontStyle;
import com.normetra.app.live.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DtTextViewTest {

    @Test
    public void fontStyleAttributePicksTheStyleAndNoAttributeFallsBackToRegular() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet bold = Robolectric.buildAttributeSet().addAttribute(R.attr.dtFontStyle, "bold").build();
        DtTextView view = new DtTextView(activity, bold);
        assertEquals(DtFontStyle.Bold, view.getDtFontStyle());

        DtTextView plain = new DtTextView(activity, null);
        assertEquals(DtFontStyle.Regular, plain.getDtFontStyle());
    }
}
