package animation;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.time.DurationUnit;

/**
 * Describes a transition: the view it shows, its layout params and its timings.
 */
public abstract class Transition {

    public final long duration;
    public final long exitDuration;
    public final long delay;

    public Transition() {
        int ignored = rUj.aB.fl;
        // All three timings are computed with seconds as the unit. Duration and exitDuration come
        // from the same call, so they start out equal.
        DurationUnit unit = DurationUnit.SECONDS;
        duration = Ng.fg.IU(unit);
        exitDuration = Ng.fg.IU(unit);
        delay = Ng.fg.HI(3, unit);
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
