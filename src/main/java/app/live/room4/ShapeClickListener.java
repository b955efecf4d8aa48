/*
 * Click handler for the cover image. When no upload is running and the room type is 2 or 0, it
 * opens the owner's picker for that type and reports a click event. The view is debounced for 600
 * ms through ShapeClickReenableTask.
 */
package app.live.room4;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import app.live.model4.LiveRoomConfig;
import app.util3.AppUtils;

public final class ShapeClickListener implements View.OnClickListener {

    public final View view;
    public final LiveCoverViewHolder owner;

    public ShapeClickListener(ShapeableImageView shapeableImageView, LiveCoverViewHolder owner) {
        this.view = shapeableImageView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        LiveCoverViewHolder lv = this.owner;
        if (!lv.uploading) {
            LiveRoomConfig liveRoomConfig = lv.currentRoom;
            // Type 2 takes the else branch; otherwise only type 0 opens the picker, so a null room
            // or any other type does nothing.
            if (liveRoomConfig == null || liveRoomConfig.getRoomType() != 2) {
                LiveRoomConfig liveRoomConfig2 = lv.currentRoom;
                if (liveRoomConfig2 != null && liveRoomConfig2.getRoomType() == 0) {
                    LiveRoomConfig liveRoomConfig3 = lv.currentRoom;
                    // The room type passed here is always 0.
                    LiveCoverViewHolder.openPicker(lv, liveRoomConfig3 != null ? liveRoomConfig3.getRoomType() : null);
                    LiveCoverViewHolder.reportEvent(lv, AppUtils.unscramble("coerv"), AppUtils.unscramble("clcki"));
                }
            } else {
                LiveRoomConfig liveRoomConfig4 = lv.currentRoom;
                LiveCoverViewHolder.openPicker(lv, liveRoomConfig4 != null ? liveRoomConfig4.getRoomType() : null);
                LiveCoverViewHolder.reportEvent(lv, AppUtils.unscramble("coerv"), AppUtils.unscramble("clcki"));
            }
        }
        // Debounce: the view stays unclickable until the delayed task runs.
        view2.postDelayed(new ShapeClickReenableTask(view2), 600L);
    }
}
