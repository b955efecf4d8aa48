/*
 * Click handler that shows the ranking tabs fragment on the gift panel's activity, then records a
 * click analytics event. A new RankTabsFragment is added under a fixed tag only when none is
 * found. The view is disabled and made clickable again 600 ms later to absorb repeat taps.
 */
package app.chat.session2;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics2.EventBuilder;
import app.live.list2.RankTabsFragment;
import app.log.Reporter;
import app.util3.AppUtils;

public final class FragmentOpenClickListener implements View.OnClickListener {
    public final View view;
    public final GiftPanelFragment fragment;

    public FragmentOpenClickListener(ImageView imageView, GiftPanelFragment fragment) {
        this.view = imageView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view9) {
        View view = this.view;
        view.setClickable(false);
        int i4 = RankTabsFragment.TAB_COUNT_DEFAULT;
        FragmentActivity activity = fragment.getActivity();
        // The transaction is skipped when the activity is missing, finishing or destroyed. The
        // analytics event still fires.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            String fragmentTag = AppUtils.unscramble("LGaactikngRuDfikoyl");
            // Looking up the tag first keeps repeat clicks from adding a second instance.
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(fragmentTag);
            if (findFragmentByTag != null) {
                fragmentTransaction.show(findFragmentByTag);
            }
            else  {
                fragmentTransaction.add(new app.live.list2.RankTabsFragment(), fragmentTag);
            }
            // Does not throw if the activity has already saved its state, but the transaction can
            // then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
        String action = AppUtils.unscramble("clcki");
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("ll__icfkkr_tunigaeyv"));
        eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), action);
        // The event is recorded for every click, including those where no fragment was shown.
        Reporter.Logs.flush(eventBuilder, false, 3);
        view.postDelayed(new FragmentClickReenableRunnable(view), 600L);
    }
}
