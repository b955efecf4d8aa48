package app.display2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Gravity;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaleViewFactoryTest {

    private static ImageScaler scaler;

    private static FrameLayout.LayoutParams layout(ScaleMode mode, int boxW, int boxH, int imgW, int imgH) {
        ScaleViewFactory factory = new ScaleViewFactory();
        factory.setScaleMode(mode);
        scaler = factory.getCachedView();
        return scaler.computeLayout(boxW, boxH, imgW, imgH, new FrameLayout.LayoutParams(1, 1));
    }

    @Test
    public void eachModeSizesTheImageByItsOwnRule() {
        // A 1000x500 box with a square image: crop covers the box, fit stays inside it, XY fills it.
        FrameLayout.LayoutParams crop = layout(ScaleMode.CENTER_CROP, 1000, 500, 400, 400);
        assertEquals(1000, crop.width);
        assertEquals(1000, crop.height);
        assertEquals(Gravity.CENTER, crop.gravity);
        FrameLayout.LayoutParams fit = layout(ScaleMode.FIT_CENTER, 1000, 500, 400, 400);
        assertEquals(500, fit.width);
        assertEquals(500, fit.height);
        FrameLayout.LayoutParams xy = layout(ScaleMode.FIT_XY, 1000, 500, 400, 400);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, xy.width);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, xy.height);
        assertEquals(1000, scaler.getSize().getFirst().intValue());
        assertEquals(500, scaler.getSize().getSecond().intValue());
        // A box narrower than the image takes the other branch of each rule.
        FrameLayout.LayoutParams tallCrop = layout(ScaleMode.CENTER_CROP, 500, 1000, 400, 400);
        assertEquals(1000, tallCrop.width);
        assertEquals(1000, tallCrop.height);
        FrameLayout.LayoutParams tallFit = layout(ScaleMode.FIT_CENTER, 500, 1000, 400, 400);
        assertEquals(500, tallFit.width);
        assertEquals(500, tallFit.height);
    }

    @Test
    public void anEmptyBoxLeavesTheParamsAndStoredSizeAlone() {
        CenterCropScaler scaler = new CenterCropScaler();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(7, 9);
        assertSame(params, scaler.computeLayout(0, 0, 400, 400, params));
        assertEquals(7, params.width);
        assertEquals(9, params.height);
        assertEquals(0, scaler.getSize().getFirst().intValue());
        assertTrue(new ScaleViewFactory().getCachedView() instanceof FitXYScaler);
    }
}
