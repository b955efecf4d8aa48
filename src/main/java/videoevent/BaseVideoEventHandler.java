package videoevent;

import app.rtc.EventMarker;
import app.sound.CountMap;
import app.sound.RingerTypeMap;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The video callbacks of one call's channel, as the RTC event dispatcher calls them by their codes.
 * It holds the channel id and call info that every report carries, the speaker counters and the
 * quality levels that the call view reports when it closes (each made on first use), and the
 * screen's callbacks, which the call view sets and the subclass runs; a callback left null is not
 * run.
 */
public abstract class BaseVideoEventHandler implements EventMarker {
    protected final String channelId;
    protected final CallExtraInfo callInfo;
    public final Lazy<CountMap> countMapProvider = LazyKt.lazy(CountMap::new);
    public final Lazy<RingerTypeMap> statsHolder = LazyKt.lazy(RingerTypeMap::new);

    public Function1<Integer, Unit> onFaceResult;
    public Function0<Unit> onShowVideo;
    public Function0<Unit> onReportStats;
    public Function1<Integer, Unit> onCodeReceived;
    public Function0<Unit> onResetTimer;
    public Function0<Unit> onCallStart;
    public Function0<Unit> onClearStartTime;
    public Function1<Integer, Unit> onTimeUpdate;
    public Function0<Unit> onPeerOffline;
    public Function0<Unit> onServiceBan;

    public BaseVideoEventHandler(String channelId, CallExtraInfo callInfo) {
        this.channelId = channelId;
        this.callInfo = callInfo;
    }

    public abstract void onLocalVideoStreamOk(int earphoneId, int errorType, String reason);
    public abstract void onRemoteVideoStateStopped(int earphoneId, int errorType, String reason);
    public abstract void onLocalVideoStreamFailure(int earphoneId, int errorType, String reason);
    public abstract void onLocalVideoStreamDeviceNoPermission(int earphoneId, int errorType, String reason);
    public abstract void onLocalVideoStreamDeviceBusy(int earphoneId, int errorType, String reason);
    public abstract void onLocalVideoStreamCaptureFailure(int earphoneId, int errorType, String reason);
    public abstract void onLocalVideoStreamEncodeFailure(int earphoneId, int errorType, String reason);
    public abstract void onRemoteVideoStateStarting(int earphoneId, int errorType, String reason);
    public abstract void onRemoteVideoStateDecoding(int earphoneId, int errorType, String reason);
    public abstract void onRemoteVideoStateFrozen(int earphoneId, int errorType, String reason);
    public abstract void onRemoteVideoStateFailed(int earphoneId, int errorType, String reason);
    public abstract void onVideoChannelUsers(int count, String rawData);
    public abstract void onFacePositionChanged(int earphoneId, int errorType, int duration);
    public abstract void onFirstRemoteVideoDecoded(int earphoneId, int errorType, int width, int height);
    public abstract void onFirstRemoteVideoFrame(int earphoneId, int errorType, int width, int height);
    public abstract void onVideoConnectionStateChanged(int state, int errorType);
    public abstract void onAudioMixingStateChanged(int state, int reasonCode);
    public abstract void onVideoJoinChannelResult(int result);
    public abstract void onConnectionLost();
    public abstract void onVideoJoinChannelSuccess(String channelName, int uid, int elapsed);
    public abstract void onVideoLeaveChannel();
    public abstract void onVideoUserJoined(int uid, int elapsed);
    public abstract void onVideoUserOffline(int uid, int reason);
    public abstract void onVideoBannedByServer(int uid, int reason);
}
