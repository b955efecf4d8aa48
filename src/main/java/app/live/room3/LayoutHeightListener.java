/*
 * One-shot global-layout callback: after the group has been laid out, it passes the group's height
 * and the stored anchor id to LiveVideoPanel.setPanelHeight, logs both heights, then unregisters
 * itself.
 */
package app.live.room3;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import logging.FieldAppenders;
import app.util3.Logger2;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup group;
    public final LiveVideoPanel panel;
    public final int value;

    @Override
    public final void onGlobalLayout() {
        ViewGroup viewGroup = group;
        int height = viewGroup.getHeight();
        int measuredHeight = viewGroup.getMeasuredHeight();
        panel.setPanelHeight(height, value);
        Logger2.info(LiveVideoPanel.TAG, FieldAppenders.appendTwo("pgktieh=H1", new StringBuilder(), height, ",i=gk2tpehH", measuredHeight));
        // Removing the listener after the first pass stops setPanelHeight from running again on
        // every later layout.
        viewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    public LayoutHeightListener(int i, ViewGroup viewGroup, LiveVideoPanel liveVideoPanel) {
        this.group = viewGroup;
        this.panel = liveVideoPanel;
        this.value = i;
    }
}
