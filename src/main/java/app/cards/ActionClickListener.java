/*
 * Click listener that makes its stored view unclickable, runs the callback, then posts a
 * ClickEnableTask to make the view clickable again after 600 ms, so repeat taps in that window are
 * dropped. It acts on the view given at construction, not on the view passed to onClick.
 */
package app.cards;

import android.view.View;

import animation.ResumeCallback;


/**
 * Handles debounced click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ResumeCallback function;

    public final View view;

    public ActionClickListener(View view, final ResumeCallback function) {
        this.view = view;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        // Disabled until the delayed task re-enables it.
        View view2 = this.view;
        view2.setClickable(false);

        function.invoke();

        view2.postDelayed(new ClickEnableTask(view2), 600L);

    }
}
