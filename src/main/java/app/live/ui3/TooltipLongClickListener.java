/*
 * Long-click handler that sets the clicked view's tooltip to a fixed string and returns true, so
 * the long click counts as consumed.
 */
package app.live.ui3;

import android.view.View;

import app.util3.AppUtils;

public final class TooltipLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        String typeDes = AppUtils.unscramble("");
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, typeDes);
        return true;
    }
}
