/*
 * Runs one of several reactions on an AbstractLiveRoom, chosen by an integer code and applied to
 * the integer id captured at construction. Codes 6 and 9 act only while the room's resumed flag is
 * set. Codes 12 to 15 act unconditionally, and any other code does nothing. Code 14 schedules a
 * DeferredActionRunnable with action 0 on the room's main handler, and that runnable calls the
 * same AbstractLiveRoom.handleAnchorTimeout that code 15 calls at once.
 */
package app.live.room3;

import app.camera.dispatch.FieldAppender;
import app.data.UserSession;
import app.events5.EventBus;
import app.live.event.NotifyCmdEvent;
import app.live.features.ErrorWrapper;
import app.live.rtc.RtcManager;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run. Only 6, 9 and 12 to 15 have an effect.
     */
    public final int code;

    /**
     * Passed to every room callback and report. For code 14 it is also compared with the room's
     * remote uid.
     */
    public final int id;

    public final AbstractLiveRoom owner;

    public ActionRunnable(int i, int i2, AbstractLiveRoom abstractLiveRoom) {
        this.code = i;
        this.id = i2;
        this.owner = abstractLiveRoom;
    }

    @Override
    public final void run() {
        int i = this.code;
        int id = this.id;
        AbstractLiveRoom owner = this.owner;
        // Codes 6 and 9 are tested ahead of the switch and each also requires owner.resumed. While
        // the room is not resumed they are dropped, not queued.
        if (i != 6) {
            if (i != 9) {
                switch (i) {
                    case 12:
                        // A failure in the log, the report or onRemoteUserJoined is logged under
                        // the room tag and swallowed. Both the success path and the failure path
                        // leave the switch.
                        try {
                            Logger2.log(AbstractLiveRoom.TAG, AppUtils.unscramble("sujunr do: enesid i") + id);
                            owner.reportEvent(id, AppUtils.unscramble("ujdoeens_ir"));
                            owner.onRemoteUserJoined(id);
                            break;
                        } catch (Exception e) {
                            LiveEventHandler.appendAndLogError("je nr :oreiro", new StringBuilder(), e, Logger2.instance, AbstractLiveRoom.TAG);
                            break;
                        }
                    case 13:
                        owner.onAudioVolume(id);
                        owner.reportEvent(id, AppUtils.unscramble("uon_efrefisl"));
                        break;
                    case 14:
                        // Only the remote user's id clears the shared static handled flag. Other
                        // ids leave it as it is.
                        if (id == owner.getRemoteUid()) {
                            AbstractLiveRoom.handled.set(false);
                        }
                        // Action 0 makes the deferred runnable call handleAnchorTimeout with this
                        // id 600 ms later. onRoomEvent below still runs at once.
                        owner.mainHandler.postDelayed(new DeferredActionRunnable(owner, id, 0), 600L);
                        owner.onRoomEvent(id);
                        break;
                    case 15:
                        AbstractLiveRoom.handleAnchorTimeout(owner, id);
                        // Runs after the timeout handling and posts the id, boxed, as the request
                        // payload.
                        EventBus.postRequest(new NotifyCmdEvent(8206, Integer.valueOf(id)));
                        break;
                    default:
                        break;
                }
            } else if (owner.resumed) {
                owner.onRemoteUserOffline(id);
                FieldAppender.appendAndLog("ANVA CLCLTAN=Eu_EEdNHiO_I", new StringBuilder(), id, AbstractLiveRoom.TAG);
            }
        } else if (owner.resumed) {
            owner.onUserJoined(id);
            EventBus.postRequest(new ErrorWrapper(4139, owner.getRoomParams()));
            RtcManager.instance.stopAllEffects();
            owner.reportEvent(id, AppUtils.unscramble("jce_lanihnon"));
            UserSession.INSTANCE.getClass();
            // After joining, a user who is an anchor has setHost(false) called on the room.
            if (UserSession.isAnchor()) {
                owner.setHost(false);
            }
        }
    }
}
