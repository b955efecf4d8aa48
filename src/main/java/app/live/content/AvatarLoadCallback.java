/*
 * Listens for the outcome of one avatar load started by LiveUserAdapter.convert, holding the uid,
 * avatar URL, game id and user captured for that row. On success it rewrites the row's cache entry
 * as loaded through LiveUserAdapter.putCache and posts a TimedRecord on the EventBus. On failure
 * it logs the uid, URL and error message under the adapter's log tag and reports an event. Both of
 * those steps need a non-empty uid and avatar, and clearing is ignored.
 */
package app.live.content;

import android.graphics.drawable.Drawable;

import app.call.state.TimedRecord;
import app.events4.EventReporter;
import app.events5.EventBus;
import app.image.ImageLoader;
import app.util.StringFieldHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.normetra.app.live.lib_commons.model.UserInfo;

public final class AvatarLoadCallback implements ImageLoader.ImageLoadListener {
    public final String uid;
    public final String avatar;
    public final LiveUserAdapter adapter;
    public final String gameId;
    public final UserInfo user;

    public AvatarLoadCallback(String uid, String avatar, LiveUserAdapter adapter, String gameId, UserInfo user) {
        super();
        this.uid = uid;
        this.avatar = avatar;
        this.adapter = adapter;
        this.gameId = gameId;
        this.user = user;
    }

    @Override
    public void onResourceReady2(Drawable resource, DataSource dataSource) {
        if (uid != null && uid.length() != 0) {
            if (avatar != null && avatar.length() != 0) {
                // Stores the entry with loaded = true. convert stores it with false before the
                // load starts.
                LiveUserAdapter.putCache(uid, avatar, gameId, user.getLiveId(), user.getReqId(), true);
                // The duration is 0L and the remote flag is false here, unlike
                // UserPhotoLoadCallback, which posts a measured time.
                EventBus.post(new TimedRecord(uid, avatar, AppUtils.unscramble("game"), 0L, false, user.getReqId()));
            }
        }
    }

    @Override
    public void onLoadFailed2(GlideException e) {
        String logTag = LiveUserAdapter.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("lmaidIl aWuaadleo:gFil"));
        StringFieldHelper.appendStringField(sb, uid, ",: icp");
        StringFieldHelper.appendStringField(sb, avatar, ",orer: r");
        // A null exception appends the text "null" rather than failing, so the log line is still
        // built.
        sb.append(e != null ? e.getMessage() : null);
        sb.append(AppUtils.unscramble(", "));
        Logger2.logError(logTag, sb.toString());
        // Only the report needs a non-empty uid and avatar; the log line above is written for
        // every failure.
        if (uid != null && uid.length() != 0 && avatar != null && avatar.length() != 0) {
            EventReporter.reportMenuDefaults(AppUtils.unscramble("poa fll dicai"), uid, avatar, null, null, null, null, null, null, null, null, null, null, 32760);
        }
    }

    @Override
    public void onLoadCleared2() {
    }
}
