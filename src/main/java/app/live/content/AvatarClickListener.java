/*
 * Handles a tap on a call-history row's avatar. It first disables the view. Unless
 * RecentSessionItem.checkDeletedUser reports the session's cached user as deleted (and shows a
 * toast instead), it starts OfflineResourceWorker.launchDownload for the session id with
 * RankType.CallHis and logs an analytics event carrying that id. AvatarClickReset makes the view
 * clickable again 600 ms later, so repeated taps inside that window are ignored.
 */
package app.live.content;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.analytics2.EventBuilder;
import app.diagnostics.RankType;
import app.log.Reporter;
import app.offline.resource.OfflineResourceWorker;
import app.util3.AppUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class AvatarClickListener implements View.OnClickListener {
    public final View view;
    public final RecentSessionItem adapter;
    public final IMMessage message;
    public final Context context;

    public AvatarClickListener(ImageView imageView, RecentSessionItem recentSessionItem, IMMessage iMMessage, Context context) {
        this.view = imageView;
        this.adapter = recentSessionItem;
        this.message = iMMessage;
        this.context = context;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        IMMessage iMMessage = this.message;
        if (!RecentSessionItem.checkDeletedUser(this.adapter, iMMessage.getSessionId())) {
            OfflineResourceWorker.launchDownload(this.context, iMMessage.getSessionId(), RankType.CallHis, null, null, null, 56);
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("hraci_rkalo_ycatitvs"));
            eventBuilder.putParam(AppUtils.unscramble("ttaueg_dri"), iMMessage.getSessionId());
            Reporter.Logs.flush(eventBuilder, false, 3);
        }
        // The reset is posted whether or not the action ran, so a tap on a deleted user still
        // re-enables the avatar.
        view.postDelayed(new AvatarClickReset(view), 600L);
    }
}
