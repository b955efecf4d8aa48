/*
 * Same debounce as ActionClickListener for any View: disable, run the callback, then re-enable
 * through CallbackClickReenableTask after 600 ms.
 */
package app.live.room4;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public final View view;
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackClickListener(View view, ShowInputDialogLambda callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Works on the view given at construction, not the onClick argument.
        View view2 = this.view;
        view2.setClickable(false);
        this.callback.invoke();
        // Debounce: the view stays unclickable until the delayed task runs.
        view2.postDelayed(new CallbackClickReenableTask(view2), 600L);
    }
}
