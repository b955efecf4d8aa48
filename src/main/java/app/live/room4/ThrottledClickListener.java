package app.live.room4;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * An OnClickListener that blocks further clicks for 600ms and runs an action.
 */
public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;
    public final Function0 action;

    /**
     * Only a ShowTitleDialogAction is accepted here, though the field holds any Function0.
     */
    public ThrottledClickListener(TextView textView, ShowTitleDialogAction action) {
        this.view = textView;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        final View target = this.view;
        // Disabled before the action runs, so taps during the action and the next 600 ms are
        // ignored.
        target.setClickable(false);

        // Execute the action
        this.action.invoke();

        // Re-enable clicking after 600ms
        target.postDelayed(new ThrottleResetRunnable(target), 600L);
    }
}
