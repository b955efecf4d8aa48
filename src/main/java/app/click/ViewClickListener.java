package app.click;

import android.view.View;

import app.diagnostics.RankType;
import app.dranotix.RecoVideoViewHolder;
import app.live.audit2.LiveRoomController;
import app.chat.compose.ChatUtils;

import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

/**
 * The click of a view whose action is picked by kind, with the holder that bound it. Kind 7 is the recommended
 * video's owner row (RecoVideoViewHolder's l1i, beside the owner's avatar and name): it opens the owner's page
 * through the registered LiveRoomController, as the video tab's source. A video without an owner opens nothing.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 7) {
            RecoVideoEntity video = ((RecoVideoViewHolder) target).video;
            String uid = video == null ? null : video.getUid();
            if (uid != null) {
                LiveRoomController.LiveRoomHelper.startUserInfo(
                        ChatUtils.getJointService(LiveRoomController.class), view.getContext(), uid, RankType.VideoTab);
            }
        }
    }
}
