/*
 * Wraps a Handler.Callback and watches main-looper message codes. Once MethodBeat.status reaches
 * 1, each message is classified by its what code, and on SDKs above O_MR1 a what of 159 also has
 * its first callback's class name checked by reflection. The first message that matches (a frame
 * callback, or what 113 or 114) notifies every registered FrameListener, exactly once per process.
 * Every message is then passed on to the wrapped delegate.
 */
package app.hook;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import app.looper.MethodBeat;
import app.util3.AppUtils;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

public final class MessageHook {

  public static final HashSet<FrameListener> listeners = new HashSet<>();

  public static long lastEventTime;

  public interface FrameListener {
    void onJankDetected();
  }

  public static final class HookCallback implements Handler.Callback {

    public final Handler.Callback delegate;

    /**
     * Looked up on first use and cached for each instance.
     */
    public Method callbacksGetter = null;

    /**
     * A log line is written per message while the budget is positive, and each one uses up one
     * unit of it.
     */
    public static int logBudget = Integer.MAX_VALUE;

    /**
     * Static, so the notification fires only once across all HookCallback instances.
     */
    public static boolean dumped;

    public HookCallback(Handler.Callback delegate) {
      this.delegate = delegate;
    }

    @Override
    public final boolean handleMessage(Message msg) {
      // A null delegate returns false, so the Handler falls back to its own handleMessage.
      if (MethodBeat.status < 1) {
        return delegate != null && delegate.handleMessage(msg);
      }

      boolean isFrameCallback = false;

      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
        if (msg.what == 159 && msg.obj != null) {
          // Inspects the first callback of the message object by reflection.
          try {
            if (callbacksGetter == null) {
              Class<?> callbackClass = Class.forName(AppUtils.unscramble("aipvatCtsoo.ra.Tcdptiearesit.rlisonrndnaacnrnen"));
              callbacksGetter = callbackClass.getDeclaredMethod(AppUtils.unscramble("glkasbCtlcea"));
              callbacksGetter.setAccessible(true);
            }

            List<?> callbacks = (List<?>) callbacksGetter.invoke(msg.obj);
            // An empty list or a failed reflection leaves isFrameCallback false, and the message
            // is still delegated.
            if (!callbacks.isEmpty()) {
              Object firstCallback = callbacks.get(0);
              isFrameCallback = firstCallback.getClass().getName().endsWith(AppUtils.unscramble(".ciIacyuvmtLtAhient"));
            }
          } catch (Exception e) {
            Log.e(AppUtils.unscramble("AiracydrTcvHteaekiht"), AppUtils.unscramble("[uctshiLt Aivcni]ay") + e.getMessage(), e);
          }
        }

        if (msg.what == 100) {
          isFrameCallback = true;
        }
      } else {
        if (msg.what == 100 || msg.what == 126) {
          isFrameCallback = true;
        }
      }

      if (HookCallback.logBudget > 0) {
        Log.i(AppUtils.unscramble("AiracydrTcvHteaekiht"), AppUtils.unscramble("[ls whMe.ass:ahegetm]adgn") + msg.what + AppUtils.unscramble(" ni:egb") + SystemClock.uptimeMillis() + AppUtils.unscramble(" uctLAynvaihsici:t") + isFrameCallback + AppUtils.unscramble(" ID=TS_NK") + Build.VERSION.SDK_INT);
        HookCallback.logBudget--;
      }

      // Codes 113 and 114 trigger the notification even when no frame callback was found.
      if (!HookCallback.dumped && (isFrameCallback || msg.what == 114 || msg.what == 113)) {
        SystemClock.uptimeMillis();
        HashSet<FrameListener> listeners = MessageHook.listeners;
        // The flag is set before listeners run, so any message they cause cannot notify a second
        // time.
        HookCallback.dumped = true;
        Log.i(AppUtils.unscramble("AiracydrTcvHteaekiht"), AppUtils.unscramble("acnanAcntnlot,loe:te aeei prpcsCpeteea ircipSadi") + msg.what + AppUtils.unscramble(",aAiicvsc:h inutyLt") + isFrameCallback);
        // Iteration holds the set's monitor, so changes made under the same lock cannot happen
        // while it runs.
        synchronized (listeners) {
          for (FrameListener fl : listeners) {
            fl.onJankDetected();
          }
        }
      }

      return delegate != null && delegate.handleMessage(msg);
    }
  }
}
