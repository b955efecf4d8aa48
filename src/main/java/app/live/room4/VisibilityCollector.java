/*
 * Collector for FansRankFragment's combined visibility flow: each emitted Boolean sets the count
 * view's visibility through UiUtils, and emit returns without suspending.
 */
package app.live.room4;

import android.widget.TextView;

import kotlinx.coroutines.flow.FlowCollector;

import app.storage.UiUtils;

public final class VisibilityCollector implements FlowCollector {

    public final FansRankFragment fragment;

    public VisibilityCollector(FansRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every emission, true or false, is applied, so the latest combined value decides.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TextView textView = this.fragment.countView;
        UiUtils.setVisibleIfTrue(textView != null ? textView : null, booleanValue);
        return kotlin.Unit.INSTANCE;
    }
}
