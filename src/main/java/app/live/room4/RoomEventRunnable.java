/*
 * Carries one RTC event, given as a numeric code with one int argument, and acts on the
 * LiveRtcBase room when run. Code 6 marks the room as publishing, resets its error and retry
 * state, and posts a room command. Code 9 matches the argument as a uid against the session and
 * may post another command. Codes 12 and 13 forward the argument to the room, 14 and 15 post
 * notify events, and any other code is only logged.
 */
package app.live.room4;

import com.normetra.app.live.R;

import app.dranotix.RunnableAction;
import app.text.StringFieldAppender;
import app.events5.EventBus;
import app.live.event.NotifyCmdEvent;
import app.live.event.RoomCmdEvent;
import app.camera.dispatch.ListHasher;
import app.live.common.LiveCounters;
import app.logging.AppLogger;
import app.monitor.Analytics;
import app.live.rtc.RtcManager;
import app.data.UserSession;
import app.util3.AppResources;
import utils.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

/**
 * A runnable task that handles various live room events based on a code.
 */
public final class RoomEventRunnable implements Runnable {

    /**
     * Selects the branch in run; arg is turned into a uid string in code 9 and used as a plain
     * value elsewhere.
     */
    public final int code;
    public final LiveRtcBase target;
    public final int arg;

    public RoomEventRunnable(int code, LiveRtcBase target, int arg) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int argValue = arg;
        int codeValue = code;
        LiveRtcBase room = target;

        switch (codeValue) {
            case 6: {
                // Codes 6 and 9 do nothing unless the room is resumed.
                if (!room.resumed) {
                    return;
                }

                room.onPreviewReady();
                if (room.pkLive) {
                    room.onResumed2();
                }

                room.channelJoined = false;
                RtcManager.inRoom = true;

                RunnableAction refreshAction = new RunnableAction(1, room.refreshTask);
                room.mainHandler.removeCallbacks(refreshAction);

                // Both counters go back to zero when this event arrives, so errors and retries
                // counted before it do not carry over.
                room.errorCode = 0;
                room.retryCount = 0;

                // The toast appears only on the change from not publishing to publishing, so a
                // repeated code 6 shows nothing.
                if (!room.publishing) {
                    kotlin.Lazy mainLooper = ToastUtils.mainLooperLazy;
                    ToastUtils.showShort(AppResources.getAppString(R.string.sew));
                }
                room.publishing = true;

                room.restartPending = false;
                LiveCounters.counter = 2;

                EventBus eventBus = EventBus.INSTANCE;
                EventBus.postRequest(new RoomCmdEvent(8201, (Object) null));

                // The argument is sent along with the analytics event.
                Analytics.instance.reportWithMessage(AppUtils.unscramble("annntoai_lichj_ceon"), argValue);
                break;
            }

            case 9: {
                if (!room.resumed) {
                    return;
                }

                RtcManager.inRoom = false;
                String uid = String.valueOf(argValue);

                // channelJoined takes the match result, and the command below is posted only when
                // the uid matches the session.
                boolean isPeerOffline = AppLogger.matchesName(UserSession.INSTANCE, uid);
                room.channelJoined = isPeerOffline;
                if (!isPeerOffline) {
                    return;
                }
                EventBus eventBus = EventBus.INSTANCE;
                EventBus.postRequest(new RoomCmdEvent(8194, Boolean.TRUE));
                break;
            }

            case 12: {
                // Codes 12 and 13 run whether or not the room is resumed.
                room.muteRemoteUser(argValue);
                break;
            }

            case 13: {
                room.onRoleChanged(argValue);
                break;
            }

            case 14: {
                String TAG = LiveRtcBase.TAG;

                EventBus eventBus = EventBus.INSTANCE;
                // Codes 14 and 15 post a NotifyCmdEvent with the argument boxed as an Integer:
                // 8204 for 14 and 8206 for 15.
                EventBus.postRequest(new NotifyCmdEvent(8204, Integer.valueOf(argValue)));

                Analytics.instance.reportWithMessage(AppUtils.unscramble("osodcnRVeFmodtotDeeeidrei"), argValue);
                break;
            }

            case 15: {
                String TAG = LiveRtcBase.TAG;
                Logger2 logger = Logger2.INSTANCE;
                String info = StringFieldAppender.append("ANSMV_E=__EO TRTFiFORCREI_uEdDTIIMOA", new StringBuilder(), argValue);
                Logger2.log(LiveRtcBase.TAG, info);

                EventBus eventBus = EventBus.INSTANCE;
                EventBus.postRequest(new NotifyCmdEvent(8206, Integer.valueOf(argValue)));
                break;
            }

            default: {
                // Default handling (logs the event code)
                Logger2 logger = Logger2.INSTANCE;
                // Unknown codes change no state; only the code and the argument are written to the
                // log.
                String msg = ListHasher.buildMessage("ano=tic", new StringBuilder(), codeValue, " ud=i", argValue);
                Logger2.log(LiveRtcBase.TAG, msg);
                break;
            }
        }
    }
}
