/*
 * Transition whose createView and applyAnimation are final and delegate to createTyped and
 * animateView, so subclasses return their own ViewHolder type.
 */
package animation;

import android.content.Context;

/**
 * Adds a typed view holder to [Transition].
 */
public abstract class TypedTransition<T extends ViewHolder> extends Transition {


    @Override
    public final T createView(Context context) {
        return createTyped(context);
    }

    @Override
    public final void applyAnimation(ViewHolder viewHolder, ResumeCallback resume) {
        // The holder is passed on as given, without a cast to T.
        animateView(viewHolder, resume);
    }


    public abstract T createTyped(Context context);

    public abstract void animateView(ViewHolder viewHolder, ResumeCallback resumeCallback);



}
