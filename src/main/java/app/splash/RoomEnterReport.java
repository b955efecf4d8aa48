/*
 * Coroutine body, run on the main dispatcher by SplashRoomJump once the jump target's LiveStatus
 * is known, that either enters the live room or continues the splash flow. When the status reports
 * live, it joins through LiveConfig's helper with a UserInfo holding the target uid. Otherwise it
 * starts the CountdownCallback with the jump rule's deeplink. It has no suspension point and
 * completes in one call.
 */
package app.splash;

import app.chat.compose.ChatUtils;
import app.main.home.ui.entry.SplashActivity;
import app.live.audit2.LiveConfig;
import app.live.proto2.LiveRoomInfo2;
import app.live.proto2.LiveStatus;
import app.live.proto2.RoomType;
import app.splash3.SplashScreen;
import app.upload2.CountdownCallback;
import app.util3.StringDecoder;
import com.normetra.app.live.lib_commons.model.UserInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RoomEnterReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveStatus status;
    public final SplashActivity $activity;
    public final SplashScreen $this_autoEnterRoom;
    public final String $uid;

    public RoomEnterReport(LiveStatus liveStatus, SplashActivity splashActivity, SplashScreen splashScreen, String str, Continuation<? super RoomEnterReport> continuation) {
        super(2, (Continuation) continuation);
        this.status = liveStatus;
        this.$activity = splashActivity;
        this.$this_autoEnterRoom = splashScreen;
        this.$uid = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomEnterReport(this.status, this.$activity, this.$this_autoEnterRoom, this.$uid, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomEnterReport) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LiveStatus liveStatus = this.status;
        if (liveStatus.is_living()) {
            LiveConfig liveConfig = ChatUtils.getJointService(LiveConfig.class);
            SplashActivity splashActivity = this.$activity;
            // Only the uid is set on the new UserInfo; no other user fields are filled in before
            // joining.
            UserInfo userInfo = new UserInfo();
            userInfo.setUid(this.$uid);
            String source = StringDecoder.decode("shearsncsel_p");
            LiveRoomInfo2 liveInfo = liveStatus.getLive_info();
            RoomType roomType;
            // A missing live info or a missing room type falls back to ROOM_TYPE_COMMON, so the
            // join always gets a room type value.
            if (liveInfo == null || (roomType = liveInfo.getRoom_type()) == null) {
                roomType = RoomType.ROOM_TYPE_COMMON;
            }
            // Apart from the activity, user, source string and room type, every argument is a
            // fixed null, zero or constant passed as given.
            LiveConfig.LiveConfigHelper.joinWithConfig(liveConfig, splashActivity, userInfo, source, roomType.getValue(), null, 0, null, null, null, 496);
        } else {
            CountdownCallback countdownCallback = CountdownCallback.INSTANCE;
            SplashScreen.JumpRule jumpRule = this.$this_autoEnterRoom.getJump_rule();
            // A room that is not live leads to the same countdown start as in DelayedStatusUpdate,
            // with a null deeplink when there is no jump rule.
            String deeplink = jumpRule != null ? jumpRule.getDeeplink() : null;
            countdownCallback.start(this.$activity, deeplink);
        }
        return Unit.INSTANCE;
    }
}
