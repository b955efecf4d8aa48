package ui.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CornerSizeTest {

    private static long size(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    @Test
    public void percentIsTakenOfTheSmallerSideAndMustLieInZeroToHundred() {
        assertEquals(20f, new PercentCornerSize(25).toPixels(size(200f, 80f), null), 0f);
        assertEquals(40f, new PercentCornerSize(50).toPixels(size(80f, 100f), null), 0f);
        new PercentCornerSize(0);
        new PercentCornerSize(100);
        assertThrows(IllegalArgumentException.class, () -> new PercentCornerSize(100.5f));
        assertThrows(IllegalArgumentException.class, () -> new PercentCornerSize(-1f));
    }

    @Test
    public void dpSizeUsesOnlyTheDensity() {
        DpCornerSize corner = new DpCornerSize(4f);
        assertEquals(10f, corner.toPixels(size(1f, 1f), dp -> dp * 2.5f), 0f);
        assertEquals(corner, new DpCornerSize(4f));
    }

    @Test
    public void shapesPutTheirSizesInTheirCorners() {
        AfterCallActionFollowData2 topAndBottom = CornerSizes.ofTopAndBottom(8f, 4f);
        assertEquals(new DpCornerSize(8f), topAndBottom.topStart);
        assertEquals(new DpCornerSize(4f), topAndBottom.topEnd);
        assertEquals(new DpCornerSize(0f), topAndBottom.bottomEnd);
        assertEquals(new DpCornerSize(0f), topAndBottom.bottomStart);
        AfterCallActionFollowData2 uniform = CornerSizes.ofUniform(6f);
        assertSame(uniform.topStart, uniform.bottomStart);
        assertEquals(20f, CornerSizes.HALF_ROUNDED.bottomEnd.toPixels(size(100f, 40f), null), 0f);
    }
}
