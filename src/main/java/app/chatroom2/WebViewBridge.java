/*
 * Drives the game web view from native code through shared static state. openRoom is a suspend
 * function written as an explicit state machine: it takes the shared mutex, returns early once
 * ready is set and checks its arguments. It then starts WebViewHolder.loadRoom and suspends until
 * ContinuationCallback resumes it, unlocking the mutex on each path that returns after taking it.
 * reset, setVolume and setRate act only while ready is true. They pass fixed strings, with the
 * value appended for volume and rate, to the WebView held by GameWebState, and choose the string
 * by WebViewHolder.debugMode.
 */
package app.chatroom2;

import android.app.Activity;
import android.webkit.WebView;

import app.offline.resource.OfflineResourceWorker;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.gameweb.GameWebState;
import app.webgame.WebViewHolder;
import pay.LongFieldAppender;

public final class WebViewBridge {
    /**
     * Written by ContinuationCallback.onSuccess and read by openRoom and the web view commands;
     * volatile makes the write visible to readers on other threads.
     */
    public static volatile boolean ready;
    /**
     * Created in the static block; openRoom is reached through this instance.
     */
    public static final WebViewBridge INSTANCE;
    /**
     * Shared lock that serialises openRoom calls. Every path that acquires it releases it with
     * unlock(null).
     */
    public static final kotlinx.coroutines.sync.Mutex scope;

    static {
        WebViewBridge bridge = new WebViewBridge();
        INSTANCE = bridge;
        scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    /**
     * Returns COROUTINE_SUSPENDED while waiting on the lock or the load, and the finished value
     * otherwise. On resumption the arguments arrive as null, and the saved fields are used
     * instead.
     */
    public final Object openRoom(androidx.appcompat.app.AppCompatActivity hostActivity, String appId, String token, kotlin.coroutines.Continuation continuationIn) {
        try {
            Activity activity = hostActivity;
            JoinRoomContinuation cn;
            reuse:
            {
                // A JoinRoomContinuation with the sign bit set means this call is being resumed:
                // the bit is cleared and the object reused. Any other continuation is wrapped in a
                // new one with label 0.
                if (continuationIn instanceof JoinRoomContinuation) {
                    cn = (JoinRoomContinuation) continuationIn;
                    int label = cn.label;
                    if ((label & 0x80000000) != 0) {
                        cn.label = label - Integer.MIN_VALUE;
                        break reuse;
                    }
                }
                cn = new JoinRoomContinuation(this, continuationIn);
            }
            Object resultOut = cn.result;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = cn.label;
            kotlinx.coroutines.sync.Mutex mutex;
            Throwable error;
            unwrap:
            {
                // Label 0 is the first entry, 1 resumes after the lock was granted, and 2 resumes
                // after the load callback; any other value is an invalid state.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        // The lock is held here. A failed load unlocks and rethrows, and success
                        // jumps to the closing block, which unlocks.
                        mutex = cn.lock;
                        try {
                            kotlin.ResultKt.throwOnFailure(resultOut);
                            break unwrap;
                        } catch (Throwable t) {
                            error = t;
                            mutex.unlock(null);
                            throw error;
                        }
                    }
                    // Restores the arguments that were saved before suspending on the lock.
                    mutex = cn.lock;
                    token = cn.token;
                    appId = cn.appId;
                    activity = cn.activity;
                    kotlin.ResultKt.throwOnFailure(resultOut);
                } else {
                    kotlin.ResultKt.throwOnFailure(resultOut);
                    Logger2 logger = Logger2.INSTANCE;
                    String tag = AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel");
                    String messageLog =
                        LongFieldAppender.append("a pIdp",
                        new StringBuilder(), appId, " eppK ay", token);
                    logger.d(tag, messageLog);
                    // Fast path: once a load has succeeded, callers return Unit without touching
                    // the lock.
                    if (ready) {
                        return kotlin.Unit.INSTANCE;
                    }
                    kotlinx.coroutines.sync.Mutex lock = scope;
                    mutex = lock;
                    // Arguments and lock are saved and label is set to 1 before locking, because a
                    // suspended lock call resumes through invokeSuspend with none of these locals.
                    cn.activity = hostActivity;
                    cn.appId = appId;
                    cn.token = token;
                    cn.lock = mutex;
                    cn.label = 1;
                    Object obj = lock.lock(null, cn);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }

                kotlin.Unit unit;
                early:
                {
                    kotlin.Result.Failure errResult;
                    try {
                        // Checked again under the lock. A caller that waited while another load
                        // succeeded finds ready set, since ContinuationCallback sets it before
                        // resuming the lock holder, which then unlocks.
                        if (ready) {
                            unit = kotlin.Unit.INSTANCE;
                            break early;
                        }

                        // All three must be present and both strings non-empty. Otherwise the
                        // IllegalArgumentException is wrapped in a Result.Failure and returned as
                        // the value after unlocking, not thrown.
                        if (activity != null && appId != null && appId.length() != 0 && token != null && token.length() != 0) {
                            cn.activity = activity;
                            cn.appId = appId;
                            cn.token = token;
                            cn.lock = mutex;
                            // Label 2 and the saved fields must be in place before loadRoom,
                            // because the callback may resume this continuation at any point after
                            // it is handed over.
                            cn.label = 2;
                            kotlinx.coroutines.CancellableContinuationImpl impl = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(cn), 1);
                            impl.initCancellability();
                            WebViewHolder.loadRoom(activity, appId, token, new ContinuationCallback(impl));

                            // COROUTINE_SUSPENDED means the callback has not fired yet, and the
                            // lock stays held until resumption. A result that is already available
                            // skips straight to the closing block.
                            resultOut = impl.getResult();
                            if (resultOut == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                            break unwrap;
                        }

                        Throwable err = new IllegalArgumentException(AppUtils.unscramble("airI etiv  podypp taavton Kcri dpyloa"));
                        errResult = new kotlin.Result.Failure(err);
                    } catch (Throwable t) {
                        error = t;
                        mutex.unlock(null);
                        throw error;
                    }
                    mutex.unlock(null);
                    return errResult;
                }
                mutex.unlock(null);
                return unit;
            }

            // Closing block for both the direct and the resumed load. A failure from
            // ContinuationCallback.onError unlocks and rethrows; success unlocks and returns the
            // result.
            Object obj;
            try {
                kotlin.ResultKt.throwOnFailure(resultOut);
                obj = resultOut;
            } catch (Throwable t) {
                error = t;
                mutex.unlock(null);
                throw error;
            }
            mutex.unlock(null);
            return obj;
        } catch (Throwable undeclared) {
            // rethrow throws the caught throwable itself, and its generic cast lets a checked
            // throwable leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Does nothing until a load has succeeded, and leaves ready as it is. loadUrl errors are
     * logged with their message instead of thrown.
     */
    public static final void reset() {
        if (!ready) return;
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel");
        String message = AppUtils.unscramble("uepotaCndi");
        logger.d(tag, message);
        WebView web = GameWebState.INSTANCE.getWebView();
        if (web != null) {
            try {
                if (WebViewHolder.debugMode) {
                    web.loadUrl(AppUtils.unscramble("jc:ddoai_pialunrkCpav.sesxt)t("));
                } else {
                    web.loadUrl(AppUtils.unscramble("jc:tnate)iaauip(drspovC"));
                }
            } catch (Exception e) {
                String msg = "CWe tn wpol aaieeuldV:iboCt";
                String errorMsg = AppUtils.unscramble(msg);
                String errorMsgFinal = errorMsg + e.getMessage();
                OfflineResourceWorker.logFixedError(errorMsgFinal);
            }
        }
    }

    /**
     * The float is appended using Java string conversion, so 0.5f becomes 0.5 and 1f becomes 1.0
     * in the loaded string.
     */
    public static final void setVolume(final float value) {
        if (!ready) return;
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel");
        String str = AppUtils.unscramble("m uics");
        String sndMsg = str + value;
        logger.d(tag, sndMsg);
        WebView web = GameWebState.INSTANCE.getWebView();
        if (web != null) {
            try {
                if (WebViewHolder.debugMode) {
                    web.loadUrl(AppUtils.unscramble("jc:dsvpsisxurka_amlt.(ic") + value + AppUtils.unscramble(")"));
                } else {
                    web.loadUrl(AppUtils.unscramble("jc:u(rxOsSatnladnvpoi") + value + AppUtils.unscramble(",ll)nu "));
                }
            } catch (Exception e) {
                OfflineResourceWorker.logFixedError(AppUtils.unscramble("CWe c wuliseolmVa:bti ") + e.getMessage());
            }
        }
    }

    /**
     * Same gating, debug choice and error logging as setVolume, with the rate value appended the
     * same way.
     */
    public static final void setRate(final float value) {
        if (!ready) return;
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("LisakeXuelgadiaHamnSCrpnGel");
        String str = AppUtils.unscramble("s ondu");
        String sndMsg = str + value;
        logger.d(tag, sndMsg);
        WebView web = GameWebState.INSTANCE.getWebView();
        if (web != null) {
            try {
                if (WebViewHolder.debugMode) {
                    web.loadUrl(AppUtils.unscramble("jc:duvpsnsxorka_aslt.(id") + value + AppUtils.unscramble(")"));
                } else {
                    web.loadUrl(AppUtils.unscramble("jc:u(,sldlaxnatnrnvOp liouS") + value + AppUtils.unscramble(")"));
                }
            } catch (Exception e) {
                OfflineResourceWorker.logFixedError(AppUtils.unscramble("CWe d woliueolsVa:btn ") + e.getMessage());
            }
        }
    }
}
