/*
 * Image-load callback for a user's wall photo that reports the outcome. On success, with both ids
 * present, it reports the load through LaunchedJob and posts a TimedRecord event. On failure, it
 * logs the ids and the error message, then sends a failure report carrying the helper's position
 * and start age along with the image url.
 */
package app.live.content;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.normetra.app.live.lib_commons.model.UserInfo;

import anim.GlideAnimation;
import builders.StringFieldAppender;
import app.events5.EventBus;
import app.image.ImageLoader;
import app.events4.EventReporter;
import app.call.state.TimedRecord;
import app.logging3.AppLogger;
import app.util3.AppUtils;

/**
 * 用于封装加载 用户照片时用到的Listener
 */
public final class WallLoadListener implements ImageLoader.ImageLoadListener {
    @Override
    public  void onResourceReady2(Drawable resource, GlideAnimation glideAnimation) {
// 打点
        if (!TextUtils.isEmpty(this.userId) && !TextUtils.isEmpty(this.roomId)) {
            String userId = this.userId;
            String roomId = this.roomId;
            String coverUrl = this.coverUrl;
            String orImageUrl = this.imageUrl;
            long reqId = userInfo.getReqId();
            String liveId = userInfo.getLiveId();
            LaunchedJob.reportLoaded(userId,roomId,coverUrl, orImageUrl,true, reqId, liveId);
            EventBus.post(new TimedRecord(this.userId,this.roomId,AppUtils.unscramble("live"),userInfo.getReqId()));
        }
    }

    @Override
    public void onLoadFailed2(GlideException error) {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("lmaidIl aWuaadleo:gFil"));
        StringFieldAppender.append(builder, userId, ",: icp");
        StringFieldAppender.append(builder, roomId, ",orer: r");
        AppLogger.INSTANCE.d(AppUtils.unscramble("xilpsWa-lrahdevAeLt"),
                builder.append(error != null ? error.getMessage() : null).append(AppUtils.unscramble(", ")).toString());

        // Unlike the success path, userId must be non-null here because length() is called on it;
        // an empty userId or roomId skips the report.
        if (userId.length() > 0 && roomId !=null && !roomId.isEmpty() ) {
            String positionStr= String.valueOf(wallHelper.position);

            // A null startAge or imageUrl is swapped for a fixed fallback string before reporting.
            String startAge= wallHelper.startAge==null? AppUtils.unscramble(""): wallHelper.startAge;
            String requestPreviousPageRows=imageUrl==null? AppUtils.unscramble(""): imageUrl;
            EventReporter.reportMenuDefaults(AppUtils.unscramble("poa_fll_dicai"),userId,roomId,positionStr,null,null,null,null,requestPreviousPageRows,null,startAge,null,null,27632);
        }

    }



    @Override
    public void onLoadCleared2() {

    }

    public final String userId;

    public final String roomId;

    /**
     * Source of the position and startAge sent with a failure report.
     */
    public final LaunchedJob wallHelper;

    public final String coverUrl;

    public final String imageUrl;

    public final UserInfo userInfo;

    public WallLoadListener(String userId, String roomId, LaunchedJob wallHelper, String coverUrl, String imageUrl, UserInfo userInfo) {
        this.userId = userId;
        this.roomId = roomId;
        this.wallHelper = wallHelper;
        this.coverUrl = coverUrl;
        this.imageUrl = imageUrl;
        this.userInfo = userInfo;
    }
}
