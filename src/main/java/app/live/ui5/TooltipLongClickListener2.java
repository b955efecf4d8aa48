package app.live.ui5;

import android.view.View;
import androidx.appcompat.widget.TooltipCompat;
import app.util3.AppUtils;

// Sets an empty tooltip text on long-click and consumes the event.
public final class TooltipLongClickListener2 implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        CharSequence tooltipText = AppUtils.unscramble("");
        TooltipCompat.setTooltipText(view, tooltipText);
        // Returning true consumes the long click, so no further long-click handling runs.
        return true;
    }
}
