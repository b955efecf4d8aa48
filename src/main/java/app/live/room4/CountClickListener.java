/*
 * Click handler for the cover count text. While no upload is running and the current room's type
 * is 2, it opens the owner's picker for that type and reports a click event. In every case the
 * view is disabled and then re-enabled by CountClickReenableTask after 600 ms.
 */
package app.live.room4;

import android.view.View;
import android.widget.TextView;

import app.live.model4.LiveRoomConfig;
import app.util3.AppUtils;

public final class CountClickListener implements View.OnClickListener {

    public final View view;
    public final LiveCoverViewHolder owner;

    public CountClickListener(TextView textView, LiveCoverViewHolder owner) {
        this.view = textView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        LiveCoverViewHolder lv = this.owner;
        // uploading blocks a new pick while an upload runs; a null room or any type other than 2
        // leaves only the debounce.
        if (!lv.uploading) {
            LiveRoomConfig liveRoomConfig = lv.currentRoom;
            if (liveRoomConfig != null && liveRoomConfig.getRoomType() == 2) {
                LiveRoomConfig liveRoomConfig2 = lv.currentRoom;
                // The room type passed on this path is always 2.
                LiveCoverViewHolder.openPicker(lv, liveRoomConfig2 != null ? liveRoomConfig2.getRoomType() : null);
                LiveCoverViewHolder.reportEvent(lv, AppUtils.unscramble("coerv"), AppUtils.unscramble("clcki"));
            }
        }
        // Debounce: the view stays unclickable until the delayed task runs.
        view2.postDelayed(new CountClickReenableTask(view2), 600L);
    }
}
