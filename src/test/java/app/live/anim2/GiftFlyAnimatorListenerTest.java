package app.live.anim2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.PointF;
import android.widget.ImageView;
import com.normetra.app.live.widget.GiftFlyLayout;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GiftFlyAnimatorListenerTest {

    @Test
    public void aLandedGiftLeavesTheLayerAndItsIconServesTheNextFlight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftFlyLayout layer = new GiftFlyLayout(activity);
        activity.setContentView(layer);

        layer.flyGift(null, new PointF(10f, 10f));
        ImageView icon = (ImageView) layer.getChildAt(0);
        assertEquals(1, layer.getChildCount());

        ShadowLooper.idleMainLooper(GiftFlyLayout.FLY_MILLIS + 100, TimeUnit.MILLISECONDS);
        assertEquals(0, layer.getChildCount());
        assertEquals(1, layer.pool.size());

        layer.flyGift(null, new PointF(10f, 10f));
        assertSame(icon, layer.getChildAt(0));
    }
}
