/*
 * Debounces a click: it disables the view, asks the gift panel fragment to show its gift panel,
 * and makes the view clickable again later.
 */
package app.chat.session2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final View view;
    public final GiftPanelFragment fragment;

    public ActionClickListener(View view, GiftPanelFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view7) {
        View view = this.view;
        view.setClickable(false);
        int i4 = GiftPanelFragment.TAG_LOG_LEVEL;
        fragment.setGiftPanelVisible(true);
        // After 1000 ms the posted runnable restores clickability, so extra taps during that
        // window do nothing.
        view.postDelayed(new ActionClickReenableRunnable(view), 1000L);
    }
}
