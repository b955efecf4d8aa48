package com.normetra.app.live.internal.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click listener that hands its target view to the given action. Its callers (ChildClickListener,
// LiveTabFragment) each pass kind 2, an action taking a View, and the view the listener is set on.
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1<? super View, Unit> action;
    public final View target;

    public PopupClickListener(int kind, Function1<? super View, Unit> action, View target) {
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        action.invoke(target);
    }
}
