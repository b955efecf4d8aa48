/*
 * ViewHolder subclass that also exposes the view passed to it through the public field view2.
 */
package app.cards;

import android.view.View;

import animation.ViewHolder;

public final class ViewWrapper2 extends ViewHolder {
    public final View view2;

    public ViewWrapper2(View view2) {
        super(view2);
        this.view2 = view2;
    }
}
