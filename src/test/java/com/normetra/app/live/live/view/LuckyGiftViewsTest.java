package com.normetra.app.live.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import app.live.notify2.LuckyGiftCmd;
import appcontext.AppContext;
import com.normetra.app.live.lib_commons.model.gift.StreamerGift;
import java.time.Duration;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyGiftViewsTest {

    private static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 200);
    }

    @Test
    public void aNewWidthReplacesTheBannerSlideInsteadOfAddingToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LuckyGiftFloatAnimView view = new LuckyGiftFloatAnimView(activity, null, 0);
        layOut(view, 1080);
        layOut(view, 720);
        // enter, the pause before exit, and exit: those of the latest width only
        assertEquals(3, view.getAnimatorSet().getChildAnimations().size());
    }

    @Test
    public void theFirstBannerShownPlaysToItsEndSoTheQueueGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.context = ApplicationProvider.getApplicationContext();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        LuckyGiftFloatAnimView view = new LuckyGiftFloatAnimView(activity, null, 0);
        int[] ends = {0};
        view.setOnAnimEnd(() -> {
            ends[0]++;
            return Unit.INSTANCE;
        });
        // as LiveGiftOverlay holds it: hidden until its first gift
        view.setVisibility(View.GONE);
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.show(new LuckyGiftCmd());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ends[0]);
    }

    @Test
    public void theSecondGiftSlotAnimatesItsOwnImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperLuckyGiftMagicAnimView view = new SuperLuckyGiftMagicAnimView(activity, Robolectric.buildAttributeSet().build());
        view.startAnimation(1, new int[] {0, 0}, new StreamerGift(), false);
        assertNull(view.getFirstImageView().getDrawable());
    }
}
