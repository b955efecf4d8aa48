/*
 * Click listener whose behaviour is fixed by the mode given at construction. For any mode other
 * than 0, a click reports an error through the LiveRoomController joint service. It then builds an
 * analytics event with one parameter and passes it to the default logs to flush.
 */
package app.follow;

import android.view.View;

import app.chat.compose.ChatUtils;
import app.log.Reporter;
import app.log.Logs;
import app.util3.AppUtils;

import app.analytics2.EventBuilder;

import app.live.audit2.LiveRoomController;

import ui.dialog2.ConfirmDialogFragment;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Selects the click behaviour; 0 skips all reporting.
     */
    public final int mode;

    public TabClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            int i2 = FollowGirlFragment.FIRST_INDEX;
        } else {
            int i3 = ConfirmDialogFragment.defaultStyle;
            ChatUtils.getJointService(LiveRoomController.class).reportError(AppUtils.unscramble("nfelilenioo_fir_g_nm"));
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("anramlrgiatoeoo_inih_intflb__fe__netec"));
            eventBuilder.putParam(AppUtils.unscramble("ext0"), AppUtils.unscramble("crimnfo"));
            Logs.Defaults.flush(eventBuilder, false, 3);
        }
    }
}
