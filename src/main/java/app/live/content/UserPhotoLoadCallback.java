/*
 * Completes the timing of a photo load. WallAdapter.pendingRequests maps a RoomEvent key to a
 * SyncState holding a start time. On success, this callback finds the entry for its user and URL,
 * fills endTime, active and paused, logs the elapsed time and posts a TimedRecord with it. A load
 * with no pending entry records nothing. On failure it logs the error and, for a non-empty uid and
 * URL, flushes an analytics event with the message, URL and uid.
 */
package app.live.content;

import android.graphics.drawable.Drawable;

import app.analytics2.EventBuilder;
import app.call.state.TimedRecord;
import app.events5.EventBus;
import app.coroutine.BooleanAppender;
import app.image.ImageLoader;
import app.log.Logs;
import V2.ErrorDispatcher;
import app.room.RoomEvent;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import app.room.SyncState;
import app.text.StringFieldAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.HashMap;

public final class UserPhotoLoadCallback implements ImageLoader.ImageLoadListener {
    public final UserInfo user;
    public final String imageUrl;

    public UserPhotoLoadCallback(UserInfo user, String imageUrl) {
        super();
        this.user = user;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResourceReady2(Drawable resource, DataSource dataSource) {
        UserInfo user = this.user;
        // getUid is dereferenced directly, so the user needs a non-null uid; an empty uid or a
        // null or empty URL ends the callback.
        if (user.getUid().length() <= 0 || imageUrl == null || imageUrl.length() <= 0)
            return;
        // The lookup key is built from uid, imageUrl, call rebate minutes and request id, with
        // every other field fixed.
        RoomEvent roomEvent = new RoomEvent(user.getUid(), imageUrl, null, -1, null, user.getCallRebateMinute(), user.getReqId(), AppUtils.unscramble(""), RoomModeType.MODE_NONE, null);
        HashMap<RoomEvent, SyncState> map = WallAdapter.pendingRequests;

        SyncState state = map.get(roomEvent);
        if (state == null) {
            return;
        }
        // For example, startTime 1000 and endTime 1450 give 450 ms, the value both logged and
        // posted.
        state.endTime = System.currentTimeMillis();
        state.active = true;
        // paused is true only when the image came from DataSource.REMOTE.
        state.paused = (dataSource == DataSource.REMOTE);
        // The fields were already changed on the mapped object; this put stores the same SyncState
        // again.
        map.put(roomEvent, state);
        String logTag = AppUtils.unscramble("IWdrapgaeeAltalm");
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("eoasNdIielemaFn  ogmr=dt"));
        BooleanAppender.appendBoolean(builder, state.paused, " irndalD=uaoiogtn");
        Logger2.instance.debug(logTag,
                builder.append(state.endTime - state.startTime)
                        .append(AppUtils.unscramble(" rciU=pl"))
                        .append(imageUrl).toString());
        EventBus.post(new TimedRecord(user.getUid(), imageUrl, AppUtils.unscramble("imgea"), state.endTime - state.startTime, (dataSource == DataSource.REMOTE), user.getReqId()));
    }

    @Override
    public void onLoadFailed2(GlideException e) {
        String logTag = AppUtils.unscramble("IWdrapgaeeAltalm");
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("lmaidIl aWuaadleo:gFil"));
        builder.append(user.getUid());
        builder.append(AppUtils.unscramble(",: icp"));
        StringFieldAppender.appendField(builder, imageUrl, ",orer: r");
        Logger2.logError(logTag, builder.append(e != null ? e.getMessage() : null).toString());
        // The failure is logged for every call; only the analytics event needs a non-empty uid and
        // URL.
        if (!(user.getUid().length() > 0) || imageUrl == null || !(imageUrl.length() > 0))
            return;
        EventBuilder event = new EventBuilder(AppUtils.unscramble("paiiwci_lp_afcl_l"));
        ErrorDispatcher.putParams(event, AppUtils.unscramble("mgs"), e != null ? e.getMessage() : null, "prulc_i", imageUrl);
        event.putParam(AppUtils.unscramble("ttaueg_dri"), user.getUid());
        Logs.Defaults.flush(event, false, 3);
    }

    @Override
    public void onLoadCleared2() {
    }
}
