/*
 * Turns the video view's integer play-state codes into log lines and optional Kotlin callbacks.
 * Codes -1 through 7 are each logged under one tag. Codes -1, 0 and 3 through 7 also invoke their
 * callback field when it is set; codes 1 and 2 only log, and any other code is ignored.
 * onPlayerStateChanged is empty, so only play-state changes have any effect.
 */
package app.player;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.util3.AppUtils;
import app.util3.Logger2;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlayerStateListener implements BaseVideoView.OnStateChangeListener {
    /**
     * Public nullable hooks; callers assign any subset, and unset ones are skipped when their code
     * arrives.
     */
    public Function0<Unit> onBufferedCallback;
    public Function0<Unit> onBufferingCallback;
    public Function0<Unit> onCompletedCallback;
    public Function0<Unit> onErrorCallback;
    public Function0<Unit> onIdleCallback;
    public Function0<Unit> onPausedCallback;
    public Function0<Unit> onPlayingCallback;
    public final String tag = AppUtils.unscramble("OetnsroCLeSaedgnenhitiVaet");

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void onPlayStateChanged(int i) {
        // Code to callback: -1 onErrorCallback, 0 onIdleCallback, 3 onPlayingCallback, 4
        // onPausedCallback, 5 onBufferingCallback, 6 onBufferedCallback, 7 onCompletedCallback.
        switch (i) {
            case -1:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_REAORTERT"));
                Function0<Unit> function0 = this.onErrorCallback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 0:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_ IAELTEDT"));
                Function0<Unit> function02 = this.onIdleCallback;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            // Codes 1 and 2 have no callback field and only produce a log line.
            case 1:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_ATRNPGPETEIAR"));
                return;
            case 2:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_AAETPEDETRRP"));
                return;
            case 3:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_ITYEGALNAPT"));
                Function0<Unit> function03 = this.onPlayingCallback;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            case 4:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_EEDATAPSTU"));
                Function0<Unit> function04 = this.onPausedCallback;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
            case 5:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_BCEAA_TECLPOTKTPAYMDLE"));
                Function0<Unit> function05 = this.onBufferingCallback;
                if (function05 != null) {
                    function05.invoke();
                    return;
                }
                return;
            case 6:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_ETUNBGFETFIAR"));
                Function0<Unit> function06 = this.onBufferedCallback;
                if (function06 != null) {
                    function06.invoke();
                    return;
                }
                return;
            case 7:
                Logger2.instance.d(this.tag, AppUtils.unscramble("S_EAFTFEDETURB"));
                Function0<Unit> function07 = this.onCompletedCallback;
                if (function07 != null) {
                    function07.invoke();
                    return;
                }
                return;
            // Codes outside -1 to 7, such as 8, return without logging.
            default:
                return;
        }

    }
}
