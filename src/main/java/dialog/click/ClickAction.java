/*
 * Holds one view-click callback, stored with its parameter type narrowed to View by an unchecked
 * cast.
 */
package dialog.click;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ClickAction {
    public final Function1<View, Unit> listener;

    public ClickAction(Function1<? super View, Unit> listener) {
        this.listener = (Function1<View, Unit>) listener;
    }
}
