package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TickTimerTest {

    @Test
    public void ticksWithTheTimeLeftThenFinishesOnce() {
        List<Long> ticks = new ArrayList<>();
        int[] finished = {0};
        TickTimer timer = new TickTimer(1000L, 300L,
                () -> { finished[0]++; return Unit.INSTANCE; },
                left -> { ticks.add(left); return Unit.INSTANCE; });

        timer.start();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        assertEquals(1, finished[0]);
        assertTrue(ticks.size() >= 2);
        assertTrue(ticks.get(0) > ticks.get(ticks.size() - 1));
    }
}
