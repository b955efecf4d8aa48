/*
 * Room presenter that manages an admin audit dialog through the fragment manager, finding it by
 * one fixed tag on every path. A CountdownEvent with code 81941, delivered on the main thread,
 * shows the dialog with the room name and, when present, the room params' audit info as arguments.
 * New room info dismisses any dialog under that tag, and an ErrorWrapper with code 4197 clears the
 * stored audit info so later dialogs open without it.
 */
package app.live.gift2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import dialog.AdminAuditDialog;

import app.live.model4.CountdownEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import room.presenter.BaseRoomPresenter;
import app.live.features.ErrorWrapper;
import app.util3.AppUtils;

@app.events5.Subscribe
public final class LiveRoomEventHandler extends BaseRoomPresenter {

    public LiveRoomEventHandler(View host, LifecycleOwner lifecycleOwner) {
        super(host, lifecycleOwner);
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo info) {
        // Looking the dialog up by tag instead of holding it in a field also finds a dialog that
        // the fragment manager restored after recreation.
        Fragment frag = this.host.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("SAADgddlriunoueaipitm"));
        // A fragment under this tag that is not an AdminAuditDialog is left alone.
        AdminAuditDialog dialog = frag instanceof AdminAuditDialog ? (AdminAuditDialog) frag : null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(CountdownEvent event) {
        // Events with any other code are ignored.
        if (event.code == 81941) {
            AdminLiveAuditInfo info = null;
            FragmentManager fragmentManager = this.host.getSupportFragmentManager();
            String roomName = this.viewModel.getRoomName();
            BaseRoomParams roomParams = this.getRoomParams();
            if (roomParams != null) {
                // With no room params the audit info stays null, and the argument is then left out
                // of the bundle rather than stored as null.
                info = roomParams.getAdminLiveAuditInfo();
            }
            String tag = AppUtils.unscramble("SAADgddlriunoueaipitm");
            // The dialog is shown only when the state is not saved and no fragment with this tag
            // exists, so repeated events never stack dialogs.
            if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag(tag) == null) {
                AdminAuditDialog dialog = new AdminAuditDialog();
                Bundle bundle = new Bundle();
                bundle.putString(AppUtils.unscramble("li_dvei"), roomName);
                if (info != null) {
                    bundle.putParcelable(AppUtils.unscramble("a_untiiodf"), info);
                }
                dialog.setArguments(bundle);
                dialog.show(fragmentManager, tag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ErrorWrapper error) {
        if (error.code == 4197) {
            BaseRoomParams roomParams = this.getRoomParams();
            if (roomParams != null) {
                // After this, the next dialog opened by onLiveUtilBtnEvent gets no audit-info
                // argument.
                roomParams.setAdminLiveAuditInfo(null);
            }
        }
    }
}
