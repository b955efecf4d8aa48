/*
 * Handles a click on a toggle that stores a boolean flag, deciding through PictureInPictureUtils
 * checks on the presenter's host activity. The clicked view is made unclickable at once, and on
 * both paths it is re-enabled 600 ms later through ButtonClickReenabler. When neither the app-op
 * check nor the voice-room check passes, it opens a system settings screen for this app's package,
 * reports an event and dismisses the dialog, leaving the flag and icon unchanged. Otherwise it
 * writes the flag, switches the icon between two mipmaps and reports the resulting action.
 */
package app.live.room3;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.events4.EventReporter;
import app.live.dispatch.RoomUtils;
import room.presenter.BaseRoomPresenter;
import app.storage.KvStore;
import app.util3.AppUtils;

public final class TaskBannerClickListener implements View.OnClickListener {
    public final ImageView iconView;
    public final Dialog dialog;
    public final View view;
    public final LivePipView presenter;

    public TaskBannerClickListener(ImageView imageView, LivePipView livePipView, Dialog dialog, ImageView iconView) {
        this.view = imageView;
        this.presenter = livePipView;
        this.dialog = dialog;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(View view) {
        // Disabling first means further taps are ignored until the delayed re-enable runs.
        this.view.setClickable(false);
        BaseRoomPresenter presenter = this.presenter;
        String roomLabel = null;
        // If picture-in-picture is already enabled, store false. Otherwise store true, but only
        // when permission is granted or the room is a voice room (mode 2, which needs no system permission).
        if (PictureInPictureUtils.isPipAllowed(presenter.host, presenter.getRoomMode())) {
            KvStore.putBoolean2(AppUtils.unscramble("kiayeenpel__bp"), false);
        } else {
            if (PictureInPictureUtils.hasPipAppOp(presenter.host) || presenter.isVoiceRoom()) {
                KvStore.putBoolean2(AppUtils.unscramble("kiayeenpel__bp"), true);
            } else {
                FragmentActivity activity = presenter.host;
                activity.getPackageManager().hasSystemFeature(AppUtils.unscramble("aifeticn.acnuowupdtrtsirr_oipdr._ee"));
                // The intent's URI is an unscrambled prefix joined to this app's package name, so
                // the settings screen targets this app.
                activity.startActivity(new Intent(AppUtils.unscramble("aitsTIC_IdsgU_RTrtINEG.PPEo.INi_SCSnTEedRUnT"), Uri.parse(AppUtils.unscramble("pgkca:ae") + activity.getPackageName())));
                String eventName = AppUtils.unscramble("snitlikc_ctge");
                BaseRoomParams roomParams = presenter.getRoomParams();
                // When room params are missing, -1 is reported as the room type, so the event
                // still carries a value.
                String roomType = String.valueOf(roomParams == null ? -1 : roomParams.getRoomType());
                String action = AppUtils.unscramble("smytes");
                BaseRoomParams labelParams = presenter.getRoomParams();
                if (labelParams != null) {
                    roomLabel = RoomUtils.roomIdText(labelParams);
                }
                // When no params exist, a fallback from unscramble is sent instead of a null
                // label.
                EventReporter.reportZoomEvent(eventName, roomType, action, roomLabel == null ? AppUtils.unscramble("") : roomLabel);
                // Returns early after dismissing, so the flag write, icon change and second event
                // below never run on this path.
                this.dialog.dismiss();
                this.view.postDelayed(new ButtonClickReenabler(this.view), 600L);
                return;
            }
        }
        int icon;
        // isPipAllowed is queried again here rather than reusing the earlier result, so the icon and
        // reported action match the state at this point.
        if (PictureInPictureUtils.isPipAllowed(presenter.host, presenter.getRoomMode())) {
            icon = R.mipmap.n76;
        } else {
            icon = R.mipmap.n77;
        }
        ImageView imageView = this.iconView;
        imageView.setImageResource(icon);
        String eventName = AppUtils.unscramble("snitlikc_ctge");
        BaseRoomParams roomParams = presenter.getRoomParams();
        String roomType = String.valueOf(roomParams == null ? -1 : roomParams.getRoomType());
        // The action is picked by a third isPipAllowed call. It can disagree with the icon only if
        // the state changes between the two calls.
        String action = AppUtils.unscramble(PictureInPictureUtils.isPipAllowed(presenter.host, presenter.getRoomMode()) ? "open" : "clseo");
        BaseRoomParams labelParams = presenter.getRoomParams();
        if (labelParams != null) {
            roomLabel = RoomUtils.roomIdText(labelParams);
        }
        EventReporter.reportZoomEvent(eventName, roomType, action, roomLabel == null ? AppUtils.unscramble("") : roomLabel);
        // Same 600 ms re-enable as the early-return path.
        this.view.postDelayed(new ButtonClickReenabler(this.view), 600L);
    }
}
