/*
 * Pager adapter that builds one DetailResponse fragment per private-room theme. Each page gets an
 * arguments bundle holding the theme at its position and the source value read from the owning
 * LiveTabFragment, with a fixed default when that value is null. The page count follows the themes
 * list size.
 */
package app.live.audit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;

import collections.ListJoiner;
import app.util3.AppUtils;

import java.util.List;

public final class ThemePagerAdapter extends FragmentStateAdapter {
    public final LiveTabFragment viewModel;
    public final List<PrivateRoomThemeInfo> themes;

    public ThemePagerAdapter(List<PrivateRoomThemeInfo> themes, LiveTabFragment viewModel, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.themes = themes;
        this.viewModel = viewModel;
    }

    @Override
    public final Fragment createFragment(int position) {
        int flag = DetailResponse.FLAG;
        // The theme is looked up by position through itemAt rather than by direct list indexing.
        PrivateRoomThemeInfo item = ListJoiner.itemAt(position, this.themes);
        // The source is read when each page is created, so a page created later sees the value
        // current at that time.
        String res = this.viewModel.sourceArg.getValue();
        if (res == null) {
            res = AppUtils.unscramble("");
        }
        Bundle args = new Bundle();
        args.putParcelable(AppUtils.unscramble("ptlsriwiaa_aetrlvpla_s_m"), item);
        args.putString(AppUtils.unscramble("from"), res);
        // Each call returns a new fragment, and the bundle is how that page learns its theme and
        // source.
        Fragment fragment = new DetailResponse();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Must match the themes list so positions line up with the itemAt lookups.
        return this.themes.size();
    }
}
