/*
 * Debounces clicks on a ConstraintLayout. Each click disables the layout, runs the supplied
 * action, then posts an InvokeReenableTask that restores clickability 600 ms later.
 */
package app.live.feature;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickInvoker implements View.OnClickListener {
    public final Function0 action;
    public final View view;

    public DebouncedClickInvoker(ConstraintLayout constraintLayout, Function0 function0) {
        this.view = constraintLayout;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Acts on the layout given at construction, not on the clicked view passed in, and stays
        // cleared through the action and the delay.
        this.view.setClickable(false);
        this.action.invoke();
        this.view.postDelayed(new InvokeReenableTask(this.view), 600L);
    }
}
