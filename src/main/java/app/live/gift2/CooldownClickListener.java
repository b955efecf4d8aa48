/*
 * Click handler for an action-bar image that either shows a toast or asks for confirmation through
 * a dialog whose listener is an EnterTracker for the owner. Each click makes the view unclickable
 * for 600 ms to absorb double taps.
 */
package app.live.gift2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;

import androidx.fragment.app.FragmentActivity;

import app.ui.theme.ClickThrottle;
import app.util3.AppResources;
import util.AppUtils;
import app.util3.ToastUtils;

public final class CooldownClickListener implements View.OnClickListener {
    public final View view;
    public final LiveRoomActionBar owner;

    public CooldownClickListener(ImageView imageView, LiveRoomActionBar liveRoomActionBar) {
        this.view = imageView;
        this.owner = liveRoomActionBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        long currentTimeMillis = System.currentTimeMillis();
        LiveRoomActionBar liveRoomActionBar = this.owner;
        // one minute cooldown between actions
        if (currentTimeMillis - liveRoomActionBar.getPollInterval() < 60000) {
            // For example, if getPollInterval returns now minus 30000, the difference is 30000,
            // under 60000, so only this toast shows.
            ToastUtils.showShort(AppUtils.unscramble("Tfrnuopi.araahac nrteynreae usat   mlg.edn luc iteeist esPee b  e"));
        } else if (liveRoomActionBar.getLastTimestamp() != 0) {
            // Reached only when the difference is at least 60000 and the last timestamp is
            // nonzero; with a zero timestamp the click does nothing beyond the lockout.
            Context context = liveRoomActionBar.getContext();
            ClickThrottle.showConfirmDialog((FragmentActivity) context, AppResources.getString(R.string.s8p), null, AppResources.getString(R.string.nx_), null, null, new EnterTracker(liveRoomActionBar));
        }
        view2.postDelayed(new CooldownEnableRunnable(view2), 600L);
    }
}
