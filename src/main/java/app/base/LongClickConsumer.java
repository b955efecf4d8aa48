package app.base;

import android.view.View;

import com.normetra.app.live.lib_commons.base.BaseWebView;

/**
 * Long-click listener that returns true for every long press. This marks the event as handled, so
 * the view performs no further long-click action such as a context menu.
 */
public final class LongClickConsumer implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean isTouching = BaseWebView.isTouching;
        return true;
    }
}
