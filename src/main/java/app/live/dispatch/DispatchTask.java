/*
 * Runs one deferred UI or callback action chosen by an integer opcode, casting the untyped target
 * and payload to what that opcode expects. Opcodes 4 to 9 each go to a helper or an inline block:
 * lobby animation, bridge calls, recorder errors, mic position events, game notices and a delayed
 * animator on a call fragment. Any other opcode falls to the default branch, which treats the pair
 * as an HttpRequest and an Exception, so callers must build error tasks with such a pair.
 */
package app.live.dispatch;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.view.LiveGameFloatAnimView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import app.game.GameDetail;
import app.game.LobbyImages;
import app.bridge2.JsBridgeHandler;
import model3.CallRequest;
import app.live.audit2.LiveRoomController;
import app.util3.AudioRecorder2;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.live.dialog2.MicListHolder;
import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.live.game.LiveGameFloatFragment;
import app.live.notify2.RoomGameNotice;
import app.live.notify2.UserInfo2;
import app.call.privatecall.PrivateCallFragment;
import app.call.privatecall.SeenUserListener;
import app.call.privatecall.ScaleAnimatorListener;
import app.network.HttpRequest;
import app.info.AppEnv;

import java.util.List;

public final class DispatchTask implements Runnable {

    public final int opcode;
    public final Object target;
    public final Object payload;

    public DispatchTask(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 4:
                playLobbyAnimation((AnimEffectView) target, (GameDetail) payload);
                break;
            case 5:
                dispatchCall((JsBridgeHandler) target, (CallRequest) payload);
                break;
            case 6: {
                AudioRecorder2 recorder = (AudioRecorder2) target;
                Exception e = (Exception) payload;
                // The listener is read once into a local; when none is set, the exception is
                // dropped.
                Function1<? super Exception, Unit> errorListener = recorder.onError;
                if (errorListener != null) {
                    errorListener.invoke(e);
                }
                break;
            }
            case 7:
                postMicPosition((MicListHolder) target, (View) payload);
                break;
            case 8:
                showGameNotice((LiveGameFloatFragment) target, (RoomGameNotice) payload);
                break;
            case 9:
                startFadeAnimation((PrivateCallFragment) target, (UserInfo) payload);
                break;
            // Catches every opcode outside 4 to 9, for example 0 or 3, not just one reserved
            // value.
            default: {
                notifyError((HttpRequest) target, (Exception) payload);
                break;
            }
        }
    }

    /**
     * Cancels any animator already on the fragment before replacing it, so a new call replaces
     * rather than stacks the animation. The new animator waits 3000 ms, then runs for 12000 ms and
     * drives SeenUserListener and ScaleAnimatorListener.
     */
    private static void startFadeAnimation(PrivateCallFragment callFragment, UserInfo info) {
        if (callFragment.fadeAnimator != null) {
            callFragment.fadeAnimator.cancel();
        }
        // With the 0 to 12000 range, a 12000 ms duration and a linear interpolator, the animated
        // value equals the elapsed milliseconds, e.g. 4500 at 4.5 s after the delay.
        callFragment.fadeAnimator = ValueAnimator.ofFloat(0f, 12000f);
        if (null != callFragment.fadeAnimator) {
            callFragment.fadeAnimator.addListener(new SeenUserListener(info, callFragment));
        }
        if (null != callFragment.fadeAnimator) {
            callFragment.fadeAnimator.addUpdateListener(new ScaleAnimatorListener(callFragment));
        }
        if (null != callFragment.fadeAnimator) {
            callFragment.fadeAnimator.setInterpolator(new LinearInterpolator());
        }
        if (null != callFragment.fadeAnimator) {
            callFragment.fadeAnimator.setDuration((long) 12000f);
        }
        if (null != callFragment.fadeAnimator) {
            callFragment.fadeAnimator.setStartDelay(3000L);
        }
        if (null != callFragment.fadeAnimator) {
            callFragment.fadeAnimator.start();
        }
    }

    /**
     * Keys the animation by the decimal text of the URL's hashCode, so one URL always gets the
     * same id. A missing icon or URL gives the id "0" and a null source.
     */
    private static void playLobbyAnimation(AnimEffectView view, GameDetail detail) {
        LobbyImages lobbyImages = detail.getIcon();
        String aniUrl = lobbyImages != null ? lobbyImages.getLobby_reco_ani_img() : null;
        String id = String.valueOf(aniUrl != null ? aniUrl.hashCode() : 0);
        LobbyImages images = detail.getIcon();
        view.startPlayback(2, id, images != null ? images.getLobby_reco_ani_img() : null, false, new AnimEffectView.MediaSource2[0]);
    }

    /**
     * Without a controller the request is dropped with no call made.
     */
    private static void dispatchCall(JsBridgeHandler handler, CallRequest request) {
        LiveRoomController controller = handler.getRalraTia();
        if (controller != null)
            controller.shareContent(handler.activity, request.name, request.callbackId);
    }

    /**
     * Posts event 4186 with the key, the mic list's screen y and the anchor's horizontal center in
     * its parent's coordinates; for left 100 and right 300 the center is 200.
     */
    private static void postMicPosition(MicListHolder holder, View anchor) {
        View micList = holder.micList;
        int[] location = {0, 0};
        // Without a mic list the location stays {0, 0}, so y is posted as 0.
        if (micList != null) {
            micList.getLocationOnScreen(location);
        }

        String key = AppUtils.unscramble("mci");
        EventBus.postRequest(
                new ErrorWrapper(
                        4186,
                        new Triple<String, Integer, Integer>(
                                key,
                                location[1],
                                (anchor.getLeft() + anchor.getRight()) / 2
                        )
                )
        );
    }

    private static void showGameNotice(LiveGameFloatFragment floatFragment, RoomGameNotice notice) {
        LiveGameFloatAnimView gameView = floatFragment.gameView;
        // With no game view, the notice is dropped before anything is stored or logged.
        if (null == gameView) return;
        BaseRoomParams roomParams = floatFragment.getRoomParams();
        String anchorUid = roomParams != null ? roomParams.getAnchorUid() : null;
        // Ensures gameView.anchorUid is never set to null when the params or their uid are absent.
        if (anchorUid == null) {
            anchorUid = AppUtils.unscramble("");
        }
        gameView.anchorUid = anchorUid;
        List<RoomGameNotice> targetList = gameView.notices;
        targetList.add(notice);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("RamoGeom");

        String prefix = AppUtils.unscramble("aii uw  hddtd");
        UserInfo2 userInfo = notice.getUserInfo();
        // A missing user info puts the text null into the log line through string concatenation.
        String details = (userInfo != null ? userInfo.getUid() : null)
                + AppUtils.unscramble(" aracdn o dhinU")
                + notice.getAnchorUid();

        logger.log(tag, prefix + details);
        gameView.refresh();
    }

    /**
     * Exceptions thrown by the request's own callback are logged with their message and swallowed,
     * so run completes. Only in strict mode are they rethrown out of run.
     */
    private static void notifyError(HttpRequest request, Exception e) {
        try {
            request.callback.onError(e, request);
        } catch (Exception listenerError) {
            app.identity.Logger.error(
                    HttpRequest.cache,
                    AppUtils.unscramble("nrseenopeiwoceepk txr=o stn") + listenerError.getMessage()
            );
            if (AppEnv.Config.strictMode) {
                throw listenerError;
            }
        }
    }

}
