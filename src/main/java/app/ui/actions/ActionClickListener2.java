/*
 * Click handler that disables its stored view, runs the action if one was given, and posts
 * ActionReenable to restore clicking 600 ms later.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;


/**
 * Runs an optional action on click, with a 600 ms debounce.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final View view;
    public final Function0 action;

    public ActionClickListener2(TextView view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        View textView = this.view;
        // Disables the view held from construction, not the view passed to onClick.
        textView.setClickable(false);
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        textView.postDelayed(new ActionReenable(textView), 600L);
    }
}
