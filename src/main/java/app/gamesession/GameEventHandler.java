/*
 * Adapts three listener interfaces from the game side onto one GemDialogController. Callbacks with
 * different names funnel into onReady and onPosition. Close and pay requests go to the host, and
 * the other callbacks only log. Position reports update the host's offsets before the caller's
 * callback sees them.
 */
package app.gamesession;

import app.chatroom2.WebSceneHelper;
import app.events5.EventBus;
import app.live.BoolOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdk.GameEventListener;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class GameEventHandler implements GameEventListener, session.PageListener, game.GameListener {

    private final static String TAG = AppUtils.decode("LisaiaaAXliapugemnCGn");

    public final GemDialogController host;
    public final Function2<Double, Double, Unit> callback;
    public final int mode;

    /**
     * Set to true by onReady and never reset in this class, so it records that a ready signal
     * arrived at least once.
     */
    public boolean ready = false;

    public GameEventHandler(int mode,
                            GemDialogController host,
                            Function2<Double, Double, Unit> position) {
        this.mode = mode;
        this.host = host;
        this.callback = position;
    }

    /**
     * With mode 2 the host finishes itself. Any other mode dismisses the dialog and posts
     * BoolOptions(false, true, 4) on the EventBus, the same split as GameJsInterface.closeGame.
     */
    @Override
    public void onClose() {
        Logger2.INSTANCE.d(TAG, AppUtils.decode("cGoemleas"));
        if (mode == 2) {
            host.finishIfNeeded();
        } else {
            host.dismiss();
            String sceneTag = WebSceneHelper.EMPTY_STRING;
            EventBus.post(new BoolOptions(false, true, 4));
        }
    }

    @Override
    public void onReady() {
        Logger2.INSTANCE.d(TAG, AppUtils.decode("odlLmnpaetooeC"));
        ready = true;
    }

    /** game.GameListener's name for onReady: the game has finished loading. */
    @Override
    public void onLoadComplete() {
        onReady();
    }

    /** session.PageListener: the offline game page has finished loading, so the game is ready. */
    @Override
    public void onPageDone() {
        onReady();
    }

    /** game.GameListener's name for onPosition: the two values the game reports. */
    @Override
    public void onSound(double leftVolume, double rightVolume) {
        onPosition(leftVolume, rightVolume);
    }

    @Override
    public void onPay() {
        Logger2.INSTANCE.d(TAG, AppUtils.decode("pya"));
        host.openRechargePage();
    }

    @Override public void onPause() { Logger2.INSTANCE.d(TAG, AppUtils.decode("osmlCoplCeonmReotoe")); }
    @Override public void onResume() { Logger2.INSTANCE.d(TAG, AppUtils.decode("oDSnwntoi")); }
    @Override public void onError() { Logger2.INSTANCE.d(TAG, AppUtils.decode("oDanweodFtinlSi")); }
    @Override public void onHide() { Logger2.INSTANCE.d(TAG, AppUtils.decode("opnelH")); }
    @Override public void onShow() { Logger2.INSTANCE.d(TAG, AppUtils.decode("onSpUnadt")); }
    @Override public void onDestroyView() { Logger2.INSTANCE.d(TAG, AppUtils.decode("oLnatoeeNv")); }
    @Override public void onCancel() { Logger2.INSTANCE.d(TAG, AppUtils.decode("odayRen")); }

    /**
     * The doubles are narrowed to float for the host's offsets, then passed unchanged to the
     * callback. For example, 0.25 and 0.75 set offsetX to 0.25f and offsetY to 0.75f before
     * callback.invoke(0.25, 0.75). Because the offsets are set first, the callback already sees
     * them on the host.
     */
    @Override
    public void onPosition(double x, double y) {
        Logger2.INSTANCE.d(TAG, AppUtils.decode("m uics") + x + AppUtils.decode(",nosu  d") + y);
        host.offsetX = (float) x;
        host.offsetY = (float) y;
        callback.invoke(x, y);
    }

}
