/*
 * Styles private-room theme tabs as they are selected and unselected, and reports analytics when
 * one is chosen. Selection recolors the tab's text and sets its root background directly, while
 * unselection passes both views to LiveTabFragment.applyTabStyle. On selection it also looks up
 * the theme at the tab's position in the view model's theme list. It then reports a transfer from
 * the parsed source tab to the intimate list page, labelled with the theme name.
 */
package app.live.audit;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;

import analytics.CallStats;
import analytics.PageKind;
import analytics.TabType;
import collections.ListJoiner;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;

import java.util.List;

public final class ThemeTabListener implements TabLayout.OnTabSelectedListener {

    public final LiveTabFragment viewModel;

    public ThemeTabListener(LiveTabFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored here, while onTabUnselected still calls applyTabStyle with both
        // views null.
        if (tab == null) {
            return;
        }

        View tabView = tab.getCustomView();
        // Both views come from the tab's custom view; without one they stay null and each styling
        // step is skipped.
        ConstraintLayout root = tabView != null ? (ConstraintLayout) tabView.findViewById(R.id.ixy) : null;
        View tabView2 = tab.getCustomView();
        TextView item = tabView2 != null ? (TextView) tabView2.findViewById(R.id.i2o) : null;
        if (item != null) {
            item.setTextColor(StatusViewUtils.getColor(R.color.c1g));
        }
        if (root != null) {
            root.setBackgroundResource(R.drawable.hyp);
        }
        int i2 = LiveTabFragment.START_INDEX;
        LiveTabFragment owner = viewModel;
        List<PrivateRoomThemeInfo> items = owner.getViewModel().getThemeListLiveData().getValue();
        // Nothing is reported when the theme list is not loaded or has no entry at this position.
        if (items != null) {
            PrivateRoomThemeInfo themeInfo = ListJoiner.itemAt(tab.getPosition(), items);
            if (themeInfo != null) {
                String res = owner.sourceArg.getValue();
                // A null source, or a source that parses to no tab type, falls back to a fixed
                // default from-key.
                TabType tab2 = LiveTabFragment.TabParser.parse(res != null ? res : AppUtils.unscramble(""));
                String s = tab2 != null ? tab2.getKey() : null;
                if (s == null) {
                    s = AppUtils.unscramble("");
                }

                PageKind pageKind = PageKind.INTIMATE_LIST;

                // Example: for a theme named Cozy, the last argument is the intimate list page
                // key, a dash, then Cozy.
                CallStats.reportTransfer(s, pageKind.getKey(), themeInfo.getThemeName(), pageKind.getKey() + "-" + themeInfo.getThemeName());
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        ConstraintLayout root = null;
        TextView item = null;

        if (tab != null) {
            View tabView = tab.getCustomView();
            root = tabView != null ? (ConstraintLayout) tabView.findViewById(R.id.ixy) : null;
        }
        if (tab != null) {
            View tabView2 = tab.getCustomView();
            item = tabView2 != null ? (TextView) tabView2.findViewById(R.id.i2o) : null;
        }

        int i2 = LiveTabFragment.START_INDEX;
        viewModel.getClass();
        // Unselection styling is left to applyTabStyle, which may receive null for either view.
        LiveTabFragment.applyTabStyle(root, item);
    }
}
