package app.upload2;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.app.Application;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimatorRedrawListenerTest {

    @Test
    public void kindZeroMovesTheSecondaryProgressWithTheAnimation() {
        ProgressBar bar = new ProgressBar(ApplicationProvider.getApplicationContext(), null,
                android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        ValueAnimator animator = ValueAnimator.ofInt(0, 80);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimatorRedrawListener(bar, 0));
        animator.setCurrentPlayTime(500);
        assertEquals(40, bar.getSecondaryProgress());
    }
}
