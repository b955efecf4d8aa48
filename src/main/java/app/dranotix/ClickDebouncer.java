/*
 * Wraps a click action so that the button ignores further taps for 600 ms after each tap.
 */
package app.dranotix;

import android.view.View;

import com.normetra.app.live.design.component.button.DtGradientButton;

import kotlin.jvm.functions.Function0;

public final class ClickDebouncer implements View.OnClickListener {
    public final View button;
    public final Function0 onClickAction;

    public ClickDebouncer(DtGradientButton dtGradientButton, Function0 actionClick) {
        this.button = dtGradientButton;
        this.onClickAction = actionClick;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        // Clickability is turned off before the action runs, so a second tap during the action or
        // within the next 600 ms is dropped; ClickReset turns it back on.
        button.setClickable(false);
        this.onClickAction.invoke();
        button.postDelayed(new ClickReset(button), 600L);
    }
}
