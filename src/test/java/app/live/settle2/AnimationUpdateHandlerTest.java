package app.live.settle2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import anim.Holder;
import kotlin.LazyKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationUpdateHandlerTest {

    /** Kind 1 starts the holder's set once the value passes 30 after a value of 0 or 1 armed it. */
    @Test
    public void aHolderAnimatorStartsItsSetPastThirtyAfterARestart() {
        AnimatorSet set = new AnimatorSet();
        set.play(ValueAnimator.ofInt(0, 1));
        Holder holder = new Holder(LazyKt.lazy(() -> set));
        AnimationUpdateHandler handler = new AnimationUpdateHandler(holder, 1);
        ValueAnimator animator = ValueAnimator.ofInt(0, 40);
        animator.setCurrentFraction(0f);
        handler.onAnimationUpdate(animator);
        assertFalse(set.isStarted());
        animator.setCurrentFraction(1f);
        handler.onAnimationUpdate(animator);
        assertTrue(set.isStarted());
        assertFalse(holder.armed);
    }
}
