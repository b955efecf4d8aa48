package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GradientBitmapsTest {

    @Test
    public void colorsAndStopsMakeAHundredPixelStrip() {
        Bitmap bitmap = GradientBitmaps.createGradientBitmap(Arrays.asList("#FF0000", "#0000FF"), new float[] {0f, 1f});
        assertEquals(100, bitmap.getWidth());
        assertEquals(1, bitmap.getHeight());
    }

    @Test
    public void aGradientThatCannotBeBuiltGivesNull() {
        assertNull(GradientBitmaps.createGradientBitmap(Collections.singletonList("#FF0000"), new float[] {0f}));
        assertNull(GradientBitmaps.createGradientBitmap(Arrays.asList("#FF0000", "#0000FF"), new float[] {0f}));
    }
}
