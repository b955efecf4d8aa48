/*
 * Defers pushing a tab list into the fragment's tag adapter until the tab layout is attached to a
 * window. On attach the listener first unregisters itself, then logs the list, stores sh_2.ahh's
 * conversion of it on the adapter and asks the adapter to redraw. Any exception in that step is
 * swallowed.
 */
package app.chat.tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.util.List;

import kotlin.Unit;

import rFU.sh_2;

public final class TabAttachListener implements View.OnAttachStateChangeListener {
    public final ChatListFragment holder;
    public final List items;
    public final View tabView;

    public TabAttachListener(TabLayout tabLayout, ChatListFragment fragment, List tabs) {
        this.tabView = tabLayout;
        this.holder = fragment;
        this.items = tabs;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        List data = this.items;
        // Removing the listener first means a later re-attach of the same view does not apply the
        // list again.
        this.tabView.removeOnAttachStateChangeListener(this);

        ChatListFragment fragment = this.holder;
        try {
            Logger2 logger = Logger2.INSTANCE;
            logger.d(AppUtils.unscramble("IaoatcpemFnrnuimgtGry"),
                    AppUtils.unscramble("uemadtDaa ipynIcatt") + data);

            ChatListFragment.TabAdapter adapter = fragment.tagAdapter;
            // The adapter field is read again below, so a null adapter skips both the assignment
            // and the refresh.
            if (adapter != null) adapter.tags = sh_2.ahh(data);

            ChatListFragment.TabAdapter adapter2 = fragment.tagAdapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
                Unit u = Unit.INSTANCE;
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
