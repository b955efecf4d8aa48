/*
 * Calls StatusViewUtils.setTabFont with true when a tab gains selection and with false when it
 * loses it; reselecting a tab does nothing.
 */
package app.home.live.ui.pages.tabs;

import com.google.android.material.tabs.TabLayout;

import app.upload2.StatusViewUtils;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {


    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        StatusViewUtils.setTabFont(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        StatusViewUtils.setTabFont(tab, false);
    }
}
