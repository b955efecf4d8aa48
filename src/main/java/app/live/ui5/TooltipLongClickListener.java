/*
 * Consumes long presses by returning true, after setting the view's tooltip text through
 * TooltipCompat.
 */
package app.live.ui5;

import android.view.View;

import util.AppUtils;

public final class TooltipLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, AppUtils.unscramble(""));
        return true;
    }
}
