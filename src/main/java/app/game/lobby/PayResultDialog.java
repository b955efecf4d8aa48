/*
 * Centred dialog that reports a show event when its view is ready and closes itself when a
 * successful PayFinishEvent arrives on the main thread. initViews looks up the content layout and
 * the title. onViewsBound sets TrackCloseAction as the dismiss callback and gives both views
 * debounced click handlers, RechargeClickHandler and TaskRechargeGuideClickHandler. The nested
 * FragmentLauncher adds the dialog under a fixed tag, or shows the instance already under that
 * tag, so it attaches at most one through that path.
 */
package app.game.lobby;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normetra.app.live.R;

import app.base.BaseDialogFragment;

import app.analytics2.EventBuilder;

import app.call.state.PayFinishEvent;

import app.log.Reporter;

import app.util3.AppUtils;
import app.util3.ViewClicks;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class PayResultDialog extends BaseDialogFragment {
    public LinearLayout contentLayout;
    public TextView titleView;

    @Override
    public final int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.oxj;
    }

    public void reportEvent(String str) {
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("fgg_u_uoe_peeepsrpmd_i"));
        eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), str);
        Reporter.Companion.logEvent(eventBuilder, false, 3);
    }

    @Override
    public final void onViewReady() {
        reportEvent(AppUtils.unscramble("show"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayFinish(PayFinishEvent payFinishEvent) {
        // A failed payment leaves the dialog up; only a success dismisses it.
        if (payFinishEvent.success) {
            dismiss();
        }
    }

    @Override
    public final void initViews() {
        View view = this.contentView;
        // With no content view, neither field is assigned, and onViewsBound then passes null views
        // to the click binding.
        if (view == null) {
            return;
        }
        this.contentLayout = (LinearLayout) view.findViewById(R.id.iqt);
        this.titleView = (TextView) view.findViewById(R.id.kp0);
        TextView textView = (TextView) view.findViewById(R.id.izp);
    }

    @Override
    public final void onViewsBound() {
        this.dismissCallback = new TrackCloseAction(this);
        LinearLayout linearLayout = this.contentLayout;
        if (linearLayout == null) {
            linearLayout = null;
        }
        ViewClicks.setDebouncedClick(linearLayout, new RechargeClickHandler(this));
        TextView textView = this.titleView;
        if (textView == null) {
            textView = null;
        }
        ViewClicks.setDebouncedClick(textView, new TaskRechargeGuideClickHandler(this));
    }

    public static final class FragmentLauncher {
        /**
         * Does nothing for a null, finishing or destroyed activity. If a fragment already has the
         * tag, it is only shown again and the new argument string is dropped; otherwise a fresh
         * dialog carries the string in its arguments bundle.
         */
        public static void showOnce(FragmentActivity fragmentActivity, String str) {
            if (fragmentActivity != null && !fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                Fragment existing = supportFragmentManager.findFragmentByTag(AppUtils.unscramble("TegdlkreghiaeaaoucRGisD"));
                if (existing != null) {
                    backStackRecord.show(existing);
                } else {
                    Fragment payResultDialog = new PayResultDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString(AppUtils.unscramble("rdm_worerfa"), str);
                    payResultDialog.setArguments(bundle);
                    backStackRecord.add(payResultDialog, AppUtils.unscramble("TegdlkreghiaeaaoucRGisD"));
                }
                // Allowing state loss lets this commit after the activity has saved its state, but
                // the change may then be lost when that state is restored.
                backStackRecord.commitAllowingStateLoss();
            }
        }
    }
}
