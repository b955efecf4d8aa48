/*
 * Record button handler for PkRoomDialog. It disables the button, opens the PK record web page
 * through the WebDialogHolder service when the fragment has an activity, reports the click, and
 * restores clicking 600 ms later through PkRecordReenable.
 */
package app.ui.actions;

import app.chat.compose.ChatUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.live.audit2.WebDialogHolder;
import app.events4.EventReporter;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.web.CommonWebUrlKt;

/**
 * Opens the PK record page from the PK room dialog.
 */
public final class PkRecordClickListener implements View.OnClickListener {
    public final View view;
    public final PkRoomDialog fragment;

    public PkRecordClickListener(ImageView view, PkRoomDialog fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View buttonView = this.view;
        buttonView.setClickable(false);
        FragmentActivity activity = fragment.getActivity();
        // With no attached activity no page opens, but the click is still reported and the button
        // is still re-enabled.
        if (activity != null) {
            ChatUtils.getJointService(WebDialogHolder.class)
                    .openUrl(activity, CommonWebUrlKt.getHOST_LIVE_PK_RECORD_URL());
        }
        EventReporter.reportCheckEvent(AppUtils.unscramble("c_rkdecirolc"));
        // Re-enable clicks after a short debounce delay
        buttonView.postDelayed(new PkRecordReenable(buttonView), 600L);
    }
}
