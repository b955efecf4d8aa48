/*
 * Drives one payment through a PaymentFlow: setOrder stores the order, startPay checks it, picks a
 * handler, sends the request and reports the attempt, onActivityResult closes the handler, and
 * release tears it down. The flow's status is the shared state: -1 means idle, and startPay sets 1
 * once task.start declines the session. setOrder and startPay act only while the status is -1.
 * setOrder must come before startPay, or startPay fails the flow for a missing order. After
 * release the task is null and the other methods do nothing.
 */
package app.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayRequests;

import app.events.EventReporter;
import app.identity.Logger;
import app.paysdk.flow.ActivityPayCallback;
import app.paysdk.flow.PayHandler;
import app.paysdk.flow.PayHandler2;
import app.util3.StringDecoder;
import pay.base.PayBase;
import pay.base.PayCallback;
import pay.flow2.PayHelper;
import payment.PaymentCallback;
import payment.PaymentFlow;

public final class PayLauncher {
  public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.sc("PraieSveyc"));

  /**
   * Null after release(); each method checks it before touching the flow.
   */
  public PaymentFlow task;

  public PayLauncher(Activity activity, PayOptionsHolder options) {
    this.task = new PaymentFlow(activity, options);
  }

  /**
   * Compares the current thread with the main looper's thread; setOrder and onActivityResult log
   * an error and return when called from any other thread.
   */
  public static boolean isMainThread() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      return true;
    }
    return false;
  }

  public final void setOrder(PayOrder order) {
    if (!isMainThread()) {
      String e = StringDecoder.sc("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
      Logger.error(TAG, e);
      return;
    }

    PaymentFlow task = this.task;

    if (task != null) {
      // The order can be replaced only while the flow is idle; after startPay sets status 1 the
      // call is ignored without any message.
      if (task.status == -1) {
        task.order = order;
      }
    }
  }

  /**
   * requestCode, resultCode and data are never read: any result just closes the current handler,
   * if startPay has set one.
   */
  public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
    if (!isMainThread()) {
      String e = StringDecoder.sc("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
      Logger.error(TAG, e);
      return;
    }
    PaymentFlow task = this.task;

    if (task != null) {
      PayHandler tracker = task.tracker;
      if (tracker != null) {
        tracker.onClose();
      }
    }
  }

  /**
   * Unlike setOrder and onActivityResult, this method does not check the calling thread.
   */
  public final void startPay(PayHandler2 session) {
    PaymentFlow task = this.task;

    if (task != null) {

      // A flow that is already running (status not -1) is not restarted, so a second call returns
      // at once.
      if (task.status != -1) {
        return;
      }

      // The session is stored before the checks below, so it stays on the flow even when
      // validation fails.
      task.session = session;
      PayOrder order = task.order;
      // Mid, order id, uid and amount are then checked in that order; TextUtils.isEmpty treats
      // null and "" alike, and the first empty field fails the flow with its own message and ends
      // the call.
      if (order == null) {
        String message = StringDecoder.sc("Pdphyr uyItOo am esO:rireb.Pnlj l dlrae");
        task.fail(message);
        return;
      }

      String mid = order.getMid();
      if (TextUtils.isEmpty(mid)) {
        String message = StringDecoder.sc("Tin mh oeeae. pd cybttmn ");
        task.fail(message);
        return;
      }

      mid = order.getOrderId();
      if (TextUtils.isEmpty(mid)) {
        String message = StringDecoder.sc("T_rco ym_nbtodtprae  .im ee hend");
        task.fail(message);
        return;
      }
      mid = order.getUid();
      if (TextUtils.isEmpty(mid)) {
        String message = StringDecoder.sc("Tin mh oeeae. pd cybttun ");
        task.fail(message);
        return;
      }
      mid = order.getPayAmount();
      if (TextUtils.isEmpty(mid)) {
        String message = StringDecoder.sc("Tm net toehntpo yc umnaeab. ");
        task.fail(message);
        return;
      }

      // A true result from task.start ends the call here, before status is set, so the flow stays
      // idle at -1.
      if (task.start(session)) {
        return;
      }

      // Marks the flow running; from now on setOrder and further startPay calls are ignored until
      // release resets it.
      task.status = 1;

      Activity activity = task.activity;

      PayOrder order1 = task.order;
      int defaultFlag = PayHelper.DEFAULT_CODE;
      PaymentCallback listener = task.callback;

      // Prefer a plugin handler registered for the resolved pay type, else fall back to the activity flow.
      PayHandler tracker;
      findTracker:
      {
        if (order1 != null) {
          String payType = order1.resolvePayType(session.payMethod, session.orderId);
          if (!TextUtils.isEmpty(payType)) {
            // Plugins are walked over the copy returned by getPlugins; the first whose callback
            // for payType returns a non-null handler wins, while a null activity, listener,
            // callback or handler moves the search to the next plugin.
            for (PayBase plugin : PaySdk.getPlugins()) {
              if (plugin.callbacks.containsKey(payType)) {
                PayCallback cb;
                if (plugin.callbacks.containsKey(payType) && activity != null && listener != null
                    && (cb = (PayCallback) plugin.callbacks.get(payType)) != null) {
                  tracker = cb.startPay(activity, (PaymentFlow.PaymentCallbackImpl) listener);
                } else {
                  tracker = null;
                }

                if (tracker != null) {
                  break findTracker;
                }
              }
            }
          }
        }
        // Reached when there is no order, the resolved pay type is empty, or no plugin produced a
        // handler.
        tracker = new ActivityPayCallback(activity, listener);
      }

      // Stored before the request is sent so that onActivityResult and release can reach the
      // handler.
      task.tracker = tracker;
      tracker.request(task.order, session);

      Activity activity2 = task.activity;
      PayOrder o = task.order;
      // From here on the code only reports the attempt, after the request has been sent, and does
      // not change the flow.
      PayRequests.PayChannel channel = PayRequests.PayChannel.fromPayMethod(session);
      Logger.LogTag requestsTag = PayRequests.errorChannel;
      // Nothing is reported unless the flow still has both an order and an activity.
      if (o != null && activity2 != null) {
        String phoneNumber = o.getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
          phoneNumber = StringDecoder.sc("");
        }

        Object configObject = o.getExtValue(StringDecoder.sc("o_tdyr_repeayp"));
        String empty = StringDecoder.sc("");
        // The ext value is reported in its toString form, or as a fixed decoded constant when it
        // is absent.
        String configValue = configObject != null ? configObject.toString() : empty;

        String type;
        String kind;
        String name;
        String description;
        // With no channel found for this session, all four channel fields fall back to decoded
        // constants.
        if (channel != null) {
          type = channel.getType();
          kind = String.valueOf(channel.kind);
          name = channel.name;
          description = channel.description;
        } else {
          type = StringDecoder.sc("");
          name = StringDecoder.sc("");
          description = StringDecoder.sc("");
          kind = StringDecoder.sc("");
        }

        PayMethod payMethod = null;
        String paymentMethodGroup;
        if (session != null) {
          payMethod = session.payMethod;
          paymentMethodGroup = session.orderId;
        } else {
          paymentMethodGroup = null;
        }

        Logger.LogTag reporterTag = EventReporter.logger;
        // Arguments alternate key and value; the pay type and group are resolved from the same
        // method and order id that the handler lookup used.
        EventReporter.InstanceHolder.instance.submit(activity2, StringDecoder.sc("pryreaod_"), o.getUid(), StringDecoder.sc("gpi_dyemama_"), o.getMid(), StringDecoder.sc("me__drrdoi"), o.getOrderId(), StringDecoder.sc("udi"), o.getUid(), StringDecoder.sc("atmuno"), o.getPayAmount(), StringDecoder.sc("unit"), o.getUnit(), StringDecoder.sc("phneo"), phoneNumber, StringDecoder.sc("carblkllcua_"), o.getCallbackUrl(), StringDecoder.sc("phlayenacn_"), o.resolvePayType(payMethod, paymentMethodGroup), StringDecoder.sc("p_pgmuo_dri"), o.resolvePMidGroup(payMethod, paymentMethodGroup), StringDecoder.sc("ceh_nnldai"), o.getChannelId(), StringDecoder.sc("o_rarenedm"), o.getOrderName(), StringDecoder.sc("cscekmhu"), o.getChecksum(), StringDecoder.sc("pdmkynaas__"), StringDecoder.sc("pdsky_a"), StringDecoder.sc("pya_nte_emypa"), type, StringDecoder.sc("prnyra_oem_ead"), name, StringDecoder.sc("prcyra_oed_eod"), description, StringDecoder.sc("prlaeedl_o_rvye"), kind, StringDecoder.sc("o_tdyr_repeayp"), configValue);
      }
    }
  }

  /**
   * Detaches the handler, drops the activity, returns the flow to -1 and forgets the task, so this
   * launcher cannot start another payment.
   */
  public final void release() {
    PaymentFlow task = this.task;

    if (task != null) {
      if (task.tracker != null) {
        task.tracker.detach();
      }

      task.activity = null;
      task.status = -1;
      this.task = null;
    }
  }
}
