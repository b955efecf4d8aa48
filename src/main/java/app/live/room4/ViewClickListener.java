package app.live.room4;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * An OnClickListener that blocks further clicks for 600ms and runs an action.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final View view;
    public final Function0 action;

    /**
     * Only a ShowTitleDialogAction is accepted, though the field holds any Function0.
     */
    public ViewClickListener(View closeText, ShowTitleDialogAction action) {
        this.view = closeText;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        final View target = this.view;
        // Disabled before the action so taps during it and the next 600 ms are ignored.
        target.setClickable(false);

        // Execute the action
        this.action.invoke();

        // Re-enable clicking after 600ms
        target.postDelayed(new ViewResetRunnable(target), 600L);
    }
}
