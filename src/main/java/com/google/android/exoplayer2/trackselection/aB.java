/*
 * Builds each tab's custom view for a TabLayoutMediator. For position i it inflates a layout,
 * shows the i-th theme's name and icon, applies the fragment's tab style and attaches the view.
 * The list must have an entry for every position the mediator requests.
 */
package com.google.android.exoplayer2.trackselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;

import kotlin.Lazy;

import app.image.ImageLoader;

import java.util.List;

import app.live.audit.LiveTabFragment;

/**
 * This class serves two unrelated callbacks, and y and ct are cast per callback. Call only the
 * method whose types match the constructor arguments.
 */
public final class aB implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object y;
    public final Object ct;

    public aB(Object source, Object data) {
        this.y = source;
        this.ct = data;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        LiveTabFragment liveTabFragment = (LiveTabFragment) this.y;
        java.util.List list = (java.util.List) this.ct;
        int i2 = LiveTabFragment.START_INDEX;
        // Inflated without a parent, so the view has no layout parent until setCustomView attaches
        // it to the tab.
        View inflate = liveTabFragment.getLayoutInflater().inflate(R.layout.m31, null);
        View findViewById = inflate.findViewById(R.id.ixy);
        TextView textView = (TextView) inflate.findViewById(R.id.i2o);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.i2p);
        PrivateRoomThemeInfo roomThemeInfo = (PrivateRoomThemeInfo) list.get(i);
        textView.setText(roomThemeInfo.getThemeName());
        Lazy componentLazy = ImageLoader.componentLazy;
        // requireActivity throws IllegalStateException when the fragment is detached, so tabs must
        // be configured while the fragment is attached.
        ImageLoader.loadImage(liveTabFragment.requireActivity(), imageView, roomThemeInfo.getThemeIconUrl());
        LiveTabFragment.applyTabStyle(findViewById, textView);
        tab.setCustomView(inflate);
    }
}
