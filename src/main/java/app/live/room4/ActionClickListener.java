/*
 * Debounced click handler: a click disables the stored view, runs the callback, then posts
 * ActionClickReenableTask so the view is clickable again 600 ms later. For example, taps at 0 ms
 * and 300 ms run the callback once, and a tap at 700 ms runs it again.
 */
package app.live.room4;

import android.view.View;
import android.widget.TextView;

public final class ActionClickListener implements View.OnClickListener {

    public final View view;
    public final kotlin.jvm.functions.Function0 callback;

    public ActionClickListener(TextView textView, ShowInputDialogLambda callback) {
        this.view = textView;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The stored view is disabled and re-enabled, not the view passed to onClick.
        View view2 = this.view;
        view2.setClickable(false);
        this.callback.invoke();
        // Debounce: the view stays unclickable until the delayed task runs.
        view2.postDelayed(new ActionClickReenableTask(view2), 600L);
    }
}
