/*
 * Handles the click that dismisses a dialog shown by a LivePipView. It disables the stored view,
 * closes the dialog and reports an event with the room type and the room id text from the room
 * params. It then posts a ClickableResetRunnable that re-enables the view 600 ms later. The stored
 * view is acted on, not the view passed to onClick.
 */
package app.live.room3;

import android.app.Dialog;
import android.view.View;

import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.live.dispatch.RoomUtils;
import app.events4.EventReporter;
import app.util3.AppUtils;
import room.presenter.BaseRoomPresenter;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final View view;

    public final Dialog dialog;

    public final LivePipView owner;

    public DialogDismissClickListener(View view, Dialog dialog, LivePipView livePipView) {
        this.view = view;
        this.dialog = dialog;
        this.owner = livePipView;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        // Disabling first blocks repeat clicks until the posted reset runs.
        target.setClickable(false);
        this.dialog.dismiss();
        String source = AppUtils.unscramble("snigtte");
        BaseRoomPresenter presenter = this.owner;
        BaseRoomParams roomParams = presenter.getRoomParams();
        // With no room params, the room type is reported as "-1".
        String roomType = String.valueOf(roomParams != null ? roomParams.getRoomType() : -1);
        String action = AppUtils.unscramble("clseo");
        // The params are read again. If they are null, the description falls back to the fallback
        // string in the report.
        BaseRoomParams params = presenter.getRoomParams();
        String description;
        if (params != null) {
            description = RoomUtils.roomIdText(params);
        } else {
            description = null;
        }
        EventReporter.reportZoomEvent(source, roomType, action, description == null ? AppUtils.unscramble("") : description);
        target.postDelayed(new ClickableResetRunnable(target), 600L);
    }
}
