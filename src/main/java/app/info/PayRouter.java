/*
 * Routes pay requests and keeps a process-wide registry of sessions keyed by strings such as
 * buildKey's concatenation of mid, uid and pay type. register creates a session once per key and
 * fills it only for the first launcher; getSession, getOrder and getLauncher read it, and cancel
 * notifies and removes every session whose flow is running. pay stamps the order with the config's
 * defaults and opens one of three pay screens chosen by the config's UI type, reporting an error
 * otherwise. Map access is synchronized on the router instance.
 */
package app.info;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;

import app.identity.Logger;
import payment.ui.PaymentActivity;
import app.pay.ui.order.PayOrderActivity;
import app.pay.process.PayProcessActivity;
import app.text.StringFieldAppender;
import app.util3.StringDecoder;
import pay.PayConfigResponse;
import pay.base.PayCallback;
import pay.flow2.PayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PayRouter {
  public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.sc("PrNevtSaeveciyia"));
  /**
   * The shared instance that the static getLauncher reads from.
   */
  public static final PayRouter INSTANCE = new PayRouter();

  public final HashMap<String, PayRouter.Session> sessions = new HashMap<>();
  /**
   * False unless set; reportError shows a toast only when this is on and an application can be
   * found.
   */
  public boolean showToast;

  /**
   * The pay SDK's capture switch: Logger logs and SafeInvoker prints stack traces while it is on.
   * Off unless set.
   */
  public static final class Config {
    public static boolean captureEnabled;
  }

  public static final class Session {
    public PayLauncher launcher;
    /**
     * Stays -1 until register fills the session.
     */
    public int requestCode = -1;
    public PayOrder order;
    public PayMethod method;

    public Session() {
      // New sessions start with PayMethod.NULL rather than a null method.
      this.method = PayMethod.NULL;
    }
  }

  public static PayLauncher getLauncher(String requestKey) {
    PayRouter.Session session = INSTANCE.getSession(requestKey);
    return session != null ? session.launcher : null;
  }

  /**
   * Plain concatenation with no separator: mid "m1", uid "u2" and type "card" give "m1u2card", and
   * a null part appears as the text "null".
   */
  public static String buildKey(PayOrder order, String payType) {
    String mid = order.getMid();
    mid = mid + order.getUid();
    mid = mid + payType;
    return mid;
  }

  public final PayOrder getOrder(String requestKey) {
    PayRouter.Session session = this.getSession(requestKey);
    return session != null ? session.order : null;
  }

  /**
   * Synchronized so that lookups do not run at the same time as register or cancel changing the
   * map.
   */
  public final synchronized PayRouter.Session getSession(String requestKey) {
    return this.sessions.get(requestKey);
  }

  /**
   * A later register for the same key keeps the first launcher, order and request code, and drops
   * the new values.
   */
  public final void register(String requestKey, PayLauncher stub, PayOrder model, int requestCode) {
    PayRouter.Session session;
    synchronized (this) {
      session = this.sessions.get(requestKey);
      if (session == null) {
        session = new PayRouter.Session();
        this.sessions.put(requestKey, session);
      }
    }

    if (session.launcher == null) {
      session.requestCode = requestCode;
      session.launcher = stub;
      session.order = model;
    }
  }

  /**
   * The order gets the default pay type and group before any check, so they stay set even when
   * routing then fails.
   */
  public final void pay(PayConfigResponse config, Activity activity, PayOrder order, int requestCode) {
    order.setPayType(config.defaultSdkPayType());
    order.setPMidGroup(config.defaultPMidGroup());
    PayCallback payCallback = PayHelper.findHandler(config.defaultPMidGroup());
    String uiType = config.getUiType();
    // Routing stops with an error report when no handler exists for the default group or the UI
    // type is null or empty.
    if (payCallback == null || uiType == null || TextUtils.isEmpty(uiType)) {
      String msg = StringDecoder.sc("iyslUp Peu euTnIia  n rll isopy ylT");
      this.reportError(msg);
      return;
    }

    // The hashCode switch only narrows the candidates; each case still checks equals, and a string
    // that fails it falls through to the unsupported-type report below.
    switch (uiType.hashCode()) {
      case -1052618729:
        if (uiType.equals(StringDecoder.sc("neaivt"))) {
          // extObj is passed only when its getEnable() is 1; otherwise null is passed.
          if (config.extObj() != null && config.extObj().getEnable() == 1) {
            PaymentActivity.launch(activity, order, config.extObj(), requestCode);
          } else {
            PaymentActivity.launch(activity, order, null, requestCode);
          }

          return;
        }
        break;
      case -902286926:
        if (uiType.equals(StringDecoder.sc("seiplm"))) {
          PayOrderActivity.startPay(activity, order, requestCode);
          return;
        }
        break;
      case 117588:
        if (uiType.equals(StringDecoder.sc("wbe"))) {
          Logger.LogTag logTag = PayProcessActivity.LOG_TAG;

          Intent intent = new Intent(activity, PayProcessActivity.class);

          intent.putExtra(StringDecoder.sc("pdOyrrae"), order);
          intent.putExtra(StringDecoder.sc("rsetqdoeeCu"), requestCode);

          // This branch builds its own intent and starts PayProcessActivity for a result under the
          // caller's request code.
          activity.startActivityForResult(intent, requestCode);
          return;
        }
        break;
    }

    this.reportError(StringDecoder.sc("Upt y Ie") + uiType + StringDecoder.sc(" opi rttun sosp"));
  }

  /**
   * The user left a pay page before paying: the message is logged, and each session whose pay flow
   * is under way is told of the cancel (its flow reports it and resets) and forgotten.
   */
  public final void cancel(String message) {
    Logger.debug(TAG, message);
    // Matching sessions are collected under the lock and notified after it is released, so the
    // callbacks run without holding the router.
    List<PayRouter.Session> cancelled = new ArrayList<>();
    synchronized (this) {
      Iterator<PayRouter.Session> it = this.sessions.values().iterator();
      while (it.hasNext()) {
        PayRouter.Session session = it.next();
        // Only sessions whose launcher still has a task that is not idle (-1) are removed; all
        // others stay registered.
        if (session.launcher != null && session.launcher.task != null && session.launcher.task.status != -1) {
          cancelled.add(session);
          it.remove();
        }
      }
    }
    for (PayRouter.Session session : cancelled) {
      // The callback gets the session's order id, or null when the session has no order.
      session.launcher.task.callback.onCancel(session.order != null ? session.order.getOrderId() : null);
    }
  }

  public final void reportError(String log) {
    // The message sent to logcat is the log text appended to a decoded prefix.
    String message = StringFieldAppender.append("sro:rswaE Trtooh", new StringBuilder(), log);
    if (Logger.isDebug()) {
      Log.e(TAG.tag, String.valueOf(message));
    }
    // The toast shows the raw log text, not the prefixed message.
    if (PaySdk.getApplication() != null && this.showToast) {
      Toast.makeText(PaySdk.getApplication(), log, Toast.LENGTH_LONG).show();
    }
  }
}
