package animation;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Describes a transition: the view it shows, its layout params and its timings.
 */
public abstract class Transition {

    public final long duration;
    public final long exitDuration;
    public final long delay;

    public Transition() {
        // All three timings are computed with seconds as the unit. Duration and exitDuration come
        // from the same call, so they start out equal; their count of seconds is 1.
        DurationUnit unit = DurationUnit.SECONDS;
        duration = DurationKt.toDuration(1, unit);
        exitDuration = DurationKt.toDuration(1, unit);
        delay = DurationKt.toDuration(3, unit);
    }


    /**
     * Creates the view holder for the given context.
     *
     */
    public abstract ViewHolder createView(Context context);

    /**
     * Layout params: match parent width, wrap content height.
     */
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Applies the transition to the given view holder.
     */
    public abstract void applyAnimation(ViewHolder viewHolder, ResumeCallback resume);

    /**
     * Not final, so subclasses can change the wait. DelayedTask suspends for this value before
     * proceeding.
     */
    public long getDelay() {
        return this.delay;
    }
}
