/*
 * ClickableSpan that sends every click to its DrawEntry's onClick and ignores the clicked view; a
 * null entry fails on the first click.
 */
package app.util.misc;

import model.DrawEntry;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableAction extends ClickableSpan {
    public final DrawEntry action;

    public ClickableAction(DrawEntry drawEntry) {
        this.action = drawEntry;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.action.onClick();
    }
}
