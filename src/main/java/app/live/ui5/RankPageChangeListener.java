/*
 * Restyles the rank screen when its pager changes page. Each selection posts a RoomCmdEvent
 * carrying the page index, then switches the owner's banner, icon, tab background, tab text colors
 * and title color between two themes.
 */
package app.live.ui5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.R;

import app.events5.EventBus;
import app.live.event.RoomCmdEvent;
import app.util3.AppResources;

public final class RankPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RankFragment owner;

    public RankPageChangeListener(RankFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        // The event goes out before any view changes, for every selected position.
        EventBus.post(new RoomCmdEvent(8208, Integer.valueOf(position)));
        // Sets the banner for positions 0 and 1 only; the block below sets it again along with the
        // rest of the header.
        if (position != 0) {
            if (position == 1) {
                AppCompatImageView app = owner.bannerImage;
                if (app == null) app = null;
                app.setImageResource(R.mipmap.mhv);
            }
        } else {
            AppCompatImageView app = owner.bannerImage;
            if (app == null) app = null;
            app.setImageResource(R.mipmap.mhx);
        }
        // Final theme choice: position 0 gets the first theme and every other position gets the
        // second, so the header always matches the last selected page.
        if (position == 0) {
            AppCompatImageView app = owner.bannerImage;
            if (app == null) app = null;
            app.setImageResource(R.mipmap.mhx);
            ImageView app2 = owner.iconView;
            if (app2 == null) app2 = null;
            app2.setImageResource(R.mipmap.mrc);
            View app3 = owner.tabLayout;
            if (app3 == null) app3 = null;
            app3.setBackgroundResource(R.drawable.hnq);
            TabLayout app4 = owner.tabLayout;
            if (app4 == null) app4 = null;
            // setTabTextColors takes the normal color first and the selected color second.
            app4.setTabTextColors(AppResources.getColorInt(R.color.cjq), AppResources.getColorInt(R.color.cjn));
            TextView app5 = owner.titleView;
            if (app5 == null) app5 = null;
            app5.setTextColor(AppResources.getColorInt(R.color.cjk));
        } else {
            AppCompatImageView app6 = owner.bannerImage;
            if (app6 == null) app6 = null;
            app6.setImageResource(R.mipmap.mhv);
            ImageView app7 = owner.iconView;
            if (app7 == null) app7 = null;
            app7.setImageResource(R.mipmap.mrq);
            View app8 = owner.tabLayout;
            if (app8 == null) app8 = null;
            app8.setBackgroundResource(R.drawable.hnp);
            TabLayout app9 = owner.tabLayout;
            if (app9 == null) app9 = null;
            // In the second theme the title uses the same color as the selected tab text.
            app9.setTabTextColors(AppResources.getColorInt(R.color.cov), AppResources.getColorInt(R.color.cox));
            TextView app10 = owner.titleView;
            if (app10 == null) app10 = null;
            app10.setTextColor(AppResources.getColorInt(R.color.cox));
        }
    }
}
