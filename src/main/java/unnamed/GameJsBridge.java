/*
 * Receives calls from game JavaScript in a WebView and forwards them to a listener on the
 * activity's UI thread. JavascriptInterface methods run on a WebView background thread, so each
 * one first checks that both the activity and the listener are set, then posts a runnable that
 * calls the listener. Events outside the base listener reach only listeners that also implement
 * the extended event interface. loadComplete also sends a timing report measured from startTime.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import util.AppUtils;

import java.util.concurrent.ExecutorService;

/**
 * JavaScript bridge for game WebView
 */
public final class GameJsBridge {

    /**
     * These fields are assigned from outside. The runnables read listener when they run, not when
     * they are posted.
     */
    public game.GameListener listener;
    public Activity activity;
    /**
     * Wall-clock milliseconds marking the start of loading; loadComplete measures elapsed time
     * from this value.
     */
    public long startTime;

    @JavascriptInterface
    public void closeGame() {
        // When the bridge is unavailable, the call is dropped and no callback happens.
        if (isUnavailable()) {
            return;
        }
        // runOnUiThread runs the runnable at once if called on the UI thread; otherwise it queues
        // it.
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                listener.onClose();
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void closeRoomComplete() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                // Listeners that implement only the base interface ignore this event.
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onRoomClosed();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void help() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onHelp();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void loadComplete() {
        // The difference is cast to int, so only intervals under about 24.8 days come out as a
        // positive millisecond count; for example, 3500 ms after startTime gives 3500.
        int elapsed = (int) (System.currentTimeMillis() - startTime);
        String eventName;
        ExecutorService executor = ReportSender.executor;
        ManifestEntry entry = app.gameweb.GameWebState.INSTANCE.getCurrent();
        // A missing current entry does not stop the report; a fallback name is used instead.
        String gameName = entry != null ? entry.name : AppUtils.unscramble("");
        eventName = AppUtils.unscramble("saotgmd_ec_elkepm");
        // The report goes out before the availability check, so it is sent even when no activity
        // or listener is attached. By argument order, the event name fills the payload's gameName
        // and the game name fills paramName.
        ReportSender.sendReport(eventName, gameName, elapsed);

        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                listener.onLoadComplete();
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void notLeave() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onNotLeave();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void pay() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                listener.onPay();
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void ready() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onReady();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void sitDown() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onSitDown();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void sitDownFailed() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onSitDownFailed();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void sound(double leftVolume, double rightVolume) {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                listener.onSound(leftVolume, rightVolume);
            }
        };
        activity.runOnUiThread(r);
    }

    @JavascriptInterface
    public void standUp() {
        if (isUnavailable()) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public final void run() {
                game.GameListener l = listener;
                if (l instanceof game.GameEventListener) {
                    ((game.GameEventListener) l).onStandUp();
                }
            }
        };
        activity.runOnUiThread(r);
    }

    /**
     * Returns true when activity is missing, or otherwise when listener is missing; both must be
     * set for any event to be delivered.
     */
    public final boolean isUnavailable() {
        if (activity == null) {
            AppUtils.unscramble("Ai\u7ecf\u6cd5St \u65e0 v\u653eJt\u8c03c\uff0ci \u91ca\u5df2\u7528\u53e3y\u63a5");
            return true;
        }
        if (listener == null) {
            AppUtils.unscramble("Quu \uff0c \u53e3mA\u91ca\u7528ue\u5df2\u8c03as\u65e0\u63a5pJN\u6cd5x \u653e\u7ecfStin");
            return true;
        }
        return false;
    }
}
