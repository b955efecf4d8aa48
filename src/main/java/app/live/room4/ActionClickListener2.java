package app.live.room4;

import android.view.View;
import android.widget.TextView;

import app.util3.AppUtils;

/**
 * OnClickListener that blocks further clicks for 600ms, logs an event
 * and calls the owner's function to open the picture selector.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final View view;
    public final CoverUploadHolder owner;

    /**
     * The view is kept so the same one can be re-enabled after the delay.
     */
    public ActionClickListener2(TextView textView, CoverUploadHolder owner) {
        this.view = textView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final View target = this.view;
        // Disabled first so repeat taps within 600 ms neither log again nor open a second
        // selector.
        target.setClickable(false);

        // Log the event
        String category = AppUtils.unscramble("coerv");
        String action = AppUtils.unscramble("clcki");
        CoverUploadHolder owner = this.owner;
        // Here the event is logged before the selector opens; ImageClickListener does the
        // opposite.
        CoverUploadHolder.logUploadEvent(owner, category, action);

        // Open the picture selector
        CoverUploadHolder.openPictureSelector(owner);

        // Re-enable clicking after 600ms
        target.postDelayed(new ActionResetRunnable(target), 600L);
    }
}
