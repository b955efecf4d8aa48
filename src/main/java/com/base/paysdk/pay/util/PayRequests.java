/*
 * Builds payment analytics events and hands them to the shared EventReporter instance. Each static
 * launch method first checks its required arguments. It then gathers fields from a PayOrder and,
 * where given, a BillingResult, a PayChannel and a PayHandler2. These go to submit as an event
 * key, the order's uid, then alternating key and value arguments. PayChannel.fromPayMethod turns a
 * handler into the channel name, description, type code and kind that two of these events carry,
 * and ChannelType supplies the type codes. Only static final constants are shared, so the methods
 * can be called in any order.
 */
package com.base.paysdk.pay.util;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;

import androidx.appcompat.app.AppCompatActivity;
import app.events.EventReporter;
import app.paysdk.flow.PayHandler2;
import app.info.PayRouter;
import app.info.PaySdk;
import app.identity.Logger;
import app.util3.AppUtils;

public class PayRequests {

  /**
   * Log tag shared by the error messages in this class; it is built once in the static block
   * below.
   */
  public static final Logger.LogTag errorChannel;

  static {
    errorChannel = new Logger.LogTag(AppUtils.unscramble("PptRUeltriyoa"));
  }

  /**
   * Reports an event for an order that is looked up by id rather than passed in, tagged with the
   * given channel type's code. It does nothing when any argument is missing, or when the stored
   * order lacks a uid or mid.
   */
  public static void launchPaymentById(Activity activity, String orderId, ChannelType channelType) {

    if (!TextUtils.isEmpty(orderId) && channelType != null && activity != null) {

      // The order comes from PayRouter's registry, so an id that was never registered yields null.
      // uid and mid then stay null and the check below skips the report.
      PayOrder payOrder = PayRouter.INSTANCE.getOrder(orderId);
      String mid = null;
      String uid = null;
      if (payOrder != null) {
        uid = payOrder.getUid();
        mid = payOrder.getMid();
      }

      if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(mid)) {

        // Reporting is restricted to the main thread. A call from any other thread logs an error
        // on errorChannel and returns without submitting, so callers on background threads must
        // post to the main looper first.
        if (!isMainThread()) {
          Logger.error(errorChannel, AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "));
          return;
        }

        EventReporter instance = EventReporter.InstanceHolder.instance;
        instance.submit(activity, AppUtils.unscramble("pa_tcaiy_yepkpltevcy_ina_"), uid, AppUtils.unscramble("gpi_dyemama_"), mid, AppUtils.unscramble("me__drrdoi"), orderId, AppUtils.unscramble("udi"), uid, AppUtils.unscramble("phlayenacn_"), AppUtils.unscramble("crhsfeae"), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"), AppUtils.unscramble("pya_nte_emypa"), channelType.code);
      }
    }
  }

  /**
   * True only when the calling thread is the thread owned by the main Looper.
   */
  public static boolean isMainThread() {
    return Thread.currentThread() == Looper.getMainLooper().getThread();
  }

  /**
   * Reports the order's identity, amount, unit, phone, callback URL, channel id, name and
   * checksum, together with the caller's currency symbol. Nothing is sent when the order or
   * activity is null.
   */
  public static void launchPayment(Activity activity, PayOrder payOrder, String safeCurrencySymbol) {
    if (payOrder != null && activity != null) {
      EventReporter instance = EventReporter.InstanceHolder.instance;
      instance.submit(activity, AppUtils.unscramble("ganftc__floeg_yiipa"), payOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(), AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(), AppUtils.unscramble("udi"), payOrder.getUid(), AppUtils.unscramble("atmuno"), payOrder.getPayAmount(), AppUtils.unscramble("unit"), payOrder.getUnit(), AppUtils.unscramble("phneo"), payOrder.getPhoneNumber(), AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(), AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(), AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(), AppUtils.unscramble("cscekmhu"), payOrder.getChecksum(), AppUtils.unscramble("mgs"), safeCurrencySymbol, AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));
    }
  }

  /**
   * Reports an order together with a billing result and the channel and handler used. payResult is
   * read without a null check here, unlike in launchPaymentWithDetails.
   */
  public static void launchPaymentWithChannel(Activity activity, PayOrder payOrder, BillingResult payResult, PayChannel payChannel, PayHandler2 payHandler) {
    PayMethod method = null;
    String orderNo = null;
    if (payOrder != null && activity != null) {

      String phone = payOrder.getPhoneNumber();
      // An empty or null phone number is replaced by an unscrambled placeholder before reporting,
      // so the event never carries the raw empty value from the order.
      if (TextUtils.isEmpty(phone)) {
        phone = AppUtils.unscramble("");
      }

      String channelType = null;
      String channelId = null;
      String channelName = null;
      String channelDes = null;
      // With no channel, all four channel fields get placeholders from unscramble. channelId is
      // the kind's text form, so ChannelKind.DEFAULT gives "2" via ChannelKind.toString.
      if (payChannel != null) {
        channelType = payChannel.getType();
        channelId = String.valueOf(payChannel.kind);
        channelName = payChannel.name;
        channelDes = payChannel.description;
      } else {
        channelType = AppUtils.unscramble("");
        channelName = AppUtils.unscramble("");
        channelDes = AppUtils.unscramble("");
        channelId = AppUtils.unscramble("");
      }

      // The handler's payMethod and orderId feed resolvePayType and resolvePMidGroup on the order.
      // Both stay null when no handler is given, and the order resolves those values without them.
      if (payHandler != null) {
        method = payHandler.payMethod;
        orderNo = payHandler.orderId;
      }

      EventReporter instance = EventReporter.InstanceHolder.instance;
      // The response code is converted with String.valueOf, so a code of 0 is reported as "0".
      instance.submit(activity, AppUtils.unscramble("prfyra_oli_ead"), payOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(), AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(), AppUtils.unscramble("udi"), payOrder.getUid(), AppUtils.unscramble("atmuno"), payOrder.getPayAmount(), AppUtils.unscramble("unit"), payOrder.getUnit(), AppUtils.unscramble("phneo"), phone, AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(), AppUtils.unscramble("phlayenacn_"), payOrder.resolvePayType(method, orderNo), AppUtils.unscramble("p_pgmuo_dri"), payOrder.resolvePMidGroup(method, orderNo), AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(), AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(), AppUtils.unscramble("cscekmhu"), payOrder.getChecksum(), AppUtils.unscramble("eo_rcerd"), String.valueOf(payResult.getResponseCode()), AppUtils.unscramble("mgs"), payResult.getDebugMessage(), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"), AppUtils.unscramble("pya_nte_emypa"), channelType, AppUtils.unscramble("prnyra_oem_ead"), channelName, AppUtils.unscramble("prcyra_oed_eod"), channelDes, AppUtils.unscramble("prlaeedl_o_rvye"), channelId);
    }
  }

  /**
   * Variant taking an AppCompatActivity that reports the same order fields as launchPayment. The
   * currency symbol is sent under a different key at the end of the list.
   */
  public static void launchPaymentInContext(AppCompatActivity context, PayOrder payOrder, String safeCurrencySymbol) {
    if (payOrder != null && context != null) {

      EventReporter instance = EventReporter.InstanceHolder.instance;
      instance.submit(context, AppUtils.unscramble("prhcgdmfoea_io_noyr_e"), payOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(), AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(), AppUtils.unscramble("udi"), payOrder.getUid(), AppUtils.unscramble("atmuno"), payOrder.getPayAmount(), AppUtils.unscramble("unit"), payOrder.getUnit(), AppUtils.unscramble("phneo"), payOrder.getPhoneNumber(), AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(), AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(), AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(), AppUtils.unscramble("cscekmhu"), payOrder.getChecksum(), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"), AppUtils.unscramble("rteuls"), safeCurrencySymbol);
    }
  }

  /**
   * Most detailed variant: it adds the caller's resultCode, an optional billing result and the
   * channel and handler fields. Only the order and the activity are required.
   */
  public static void launchPaymentWithDetails(Activity activity, PayOrder payOrder, String safeCurrencySymbol, int resultCode, BillingResult payResult, PayChannel payChannel, PayHandler2 payHandler) {
    PayMethod method = null;
    String orderNo = null;
    if (payOrder != null && activity != null) {
      String channelType = null;
      String channelId = null;
      String channelName = null;
      String channelDes = null;
      if (payChannel != null) {
        channelType = payChannel.getType();
        channelId = String.valueOf(payChannel.kind);
        channelName = payChannel.name;
        channelDes = payChannel.description;
      } else {
        channelType = AppUtils.unscramble("");
        channelName = AppUtils.unscramble("");
        channelDes = AppUtils.unscramble("");
        channelId = AppUtils.unscramble("");
      }

      if (payHandler != null) {
        method = payHandler.payMethod;
        orderNo = payHandler.orderId;
      }

      EventReporter instance = EventReporter.InstanceHolder.instance;
      // The currency symbol is passed right after the order id under its own key. A null payResult
      // is tolerated, and placeholders replace its response code and debug message.
      instance.submit(activity, AppUtils.unscramble("prtanu__crartsdslr_eenoyaoti"), payOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), payOrder.getMid(), AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId(), AppUtils.unscramble("o_edrdri"), safeCurrencySymbol, AppUtils.unscramble("udi"), payOrder.getUid(), AppUtils.unscramble("atmuno"), payOrder.getPayAmount(), AppUtils.unscramble("unit"), payOrder.getUnit(), AppUtils.unscramble("phneo"), payOrder.getPhoneNumber(), AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl(), AppUtils.unscramble("phlayenacn_"), payOrder.resolvePayType(method, orderNo), AppUtils.unscramble("p_pgmuo_dri"), payOrder.resolvePMidGroup(method, orderNo), AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId(), AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName(), AppUtils.unscramble("rteuls"), String.valueOf(resultCode), AppUtils.unscramble("eo_rcerd"), payResult != null ? String.valueOf(payResult.getResponseCode()) : AppUtils.unscramble(""), AppUtils.unscramble("mgs"), payResult != null ? payResult.getDebugMessage() : AppUtils.unscramble(""), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"), AppUtils.unscramble("pya_nte_emypa"), channelType, AppUtils.unscramble("prnyra_oem_ead"), channelName, AppUtils.unscramble("prcyra_oed_eod"), channelDes, AppUtils.unscramble("prlaeedl_o_rvye"), channelId);
    }
  }

  /**
   * Reports an event keyed by a freshly generated order number, using the application object from
   * PaySdk rather than an Activity.
   */
  public static void startRandomOrder(String mid) {
    // An empty mid only logs an error. The event is still built and submitted below with that
    // value.
    if (TextUtils.isEmpty(mid)) {
      Logger.error(errorChannel, AppUtils.unscramble("ce mh  .ipnelysitnda"));
    }

    // random six-digit number
    String orderNo = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));

    // The random expression lies in [100000, 1000000) before the int cast. For example,
    // Math.random() = 0.5 gives (4.5 + 1) * 100000 = 550000, so the order number always has six
    // digits.
    EventReporter instance = EventReporter.InstanceHolder.instance;
    instance.submit(PaySdk.getApplication(), AppUtils.unscramble("acpia_tepv"), orderNo, AppUtils.unscramble("ceh_nnldai"), mid, AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));
  }

  /**
   * Channel description attached to payment events: a type whose code is reported, a name, a
   * description and a kind. The fields are final and set only in the constructor.
   */
  public static class PayChannel {

    /**
     * Shared PRIMARY channel with kind DEFAULT. fromPayMethod returns it for a DefaultPayHandler.
     */
    public static final PayChannel defaultChannel;

    static {
      ChannelKind kind = ChannelKind.DEFAULT;
      defaultChannel = new PayChannel(ChannelType.PRIMARY
          , AppUtils.unscramble("aa_dcddr")
          , AppUtils.unscramble("")
          , kind);
    }

    /**
     * SECONDARY counterpart of defaultChannel. fromPayMethod only returns it when the name it
     * checks is non-empty.
     */
    public static final PayRequests.PayChannel fallbackChannel;

    static {
      ChannelKind kind = ChannelKind.DEFAULT;
      fallbackChannel = new PayChannel(ChannelType.SECONDARY
          , AppUtils.unscramble("scvdra_ae")
          , AppUtils.unscramble("")
          , kind);
    }

    /**
     * Its code reaches events through String.valueOf, which calls ChannelKind.toString.
     */
    public final ChannelKind kind;
    public final String description;
    public final String name;
    public final ChannelType type;

    public PayChannel(ChannelType type, String name, String description, ChannelKind kind) {
      this.type = type;
      this.name = name;
      this.description = description;
      this.kind = kind;
    }

    // Maps a pay handler to the channel reported with payment events.
    public static PayChannel fromPayMethod(PayHandler2 payHandler) {

      // A null handler, or one of an unhandled subtype, falls through to the final return null.
      // Callers such as launchPaymentWithChannel accept a null channel and use placeholders
      // instead.
      if (payHandler != null) {

        if (payHandler instanceof PayHandler2.DefaultPayHandler) {

          PayHandler2.DefaultPayHandler handler = (PayHandler2.DefaultPayHandler) payHandler;

          String externalName = null;

          if (!TextUtils.isEmpty(externalName)) {
            return fallbackChannel;
          } else {
            return defaultChannel;
          }

        } else if (payHandler instanceof PayHandler2.UpiPayHandler) {

          // UPI handlers get a new channel each call. The handler's orderId becomes the name and
          // its upiRequest becomes the kind.
          PayHandler2.UpiPayHandler handler = (PayHandler2.UpiPayHandler) payHandler;
          return new ProductChannel(ChannelType.TERTIARY
              , handler.orderId
              , AppUtils.unscramble("")
              , handler.upiRequest);

        } else if (payHandler instanceof PayHandler2.GenericPayHandler) {

          // Wallet and net-banking requests map orderIdText to name, orderId to description and
          // paymentRequest to kind. Any other payMethod leaves this branch and returns null.
          PayHandler2.GenericPayHandler generic = (PayHandler2.GenericPayHandler) payHandler;

          PayMethod method = generic.payMethod;

          if (method == PayMethod.WALLETS) {
            return new WalletChannel(ChannelType.WALLET
                , generic.orderIdText
                , generic.orderId
                , generic.paymentRequest);
          } else if (method == PayMethod.NET_BANKING) {
            return new NetBankingChannel(ChannelType.NET_BANKING
                , generic.orderIdText
                , generic.orderId
                , generic.paymentRequest);
          }

        } else {

          // Card-style and web handlers both get placeholder name and description with kind
          // SIMPLE. They differ only in the ChannelType, CARD or OTHER.
          if (payHandler instanceof PayHandler2.SimplePayHandler) {

            return new CardChannel(ChannelType.CARD
                , AppUtils.unscramble("")
                , AppUtils.unscramble("")
                , ChannelKind.SIMPLE);

          } else if (payHandler instanceof PayHandler2.WebPayHandler) {

            return new ExtraChannel(ChannelType.OTHER
                , AppUtils.unscramble("")
                , AppUtils.unscramble("")
                , ChannelKind.SIMPLE);
          }
        }
      }

      return null;
    }

    /**
     * Returns the ChannelType's code, or an unscrambled placeholder when type is null, so callers
     * never have to check the type themselves.
     */
    public final String getType() {
      String code;
      ChannelType channelType = this.type;
      if (channelType != null) {
        code = channelType.code;
      } else {
        code = AppUtils.unscramble("");
      }

      return code;
    }

    /**
     * Wraps an int code whose decimal text is what gets reported. DEFAULT carries 2 and SIMPLE
     * carries 1, and instances are not interned, so two kinds with equal codes are different
     * objects.
     */
    public static final class ChannelKind {

      public static final PayRequests.PayChannel.ChannelKind DEFAULT = new ChannelKind(2);
      public static final PayRequests.PayChannel.ChannelKind SIMPLE = new ChannelKind(1);
      public final int code;

      public ChannelKind(int code) {
        this.code = code;
      }

      @Override
      public final String toString() {
        return String.valueOf(this.code);
      }
    }

    /**
     * The constructor takes name and description under the labels bin and nextDigitText and passes
     * them straight to PayChannel.
     */
    public static final class CardChannel extends PayRequests.PayChannel {

      public CardChannel(ChannelType type, String bin, String nextDigitText, ChannelKind kind) {
        super(type, bin, nextDigitText, kind);
      }
    }

    public static final class NetBankingChannel extends PayRequests.PayChannel {

      public NetBankingChannel(ChannelType type, String name,
          String description, ChannelKind kind) {
        super(type, name, description, kind);
      }
    }

    public static final class WalletChannel extends PayRequests.PayChannel {

      public WalletChannel(ChannelType type, String name,
          String description, ChannelKind kind) {
        super(type, name, description, kind);
      }
    }

    public static final class ProductChannel extends PayRequests.PayChannel {

      public ProductChannel(ChannelType type, String resId, String description,
          ChannelKind kind) {
        super(type, resId, description, kind);
      }
    }

    /**
     * Stores oid as name and pkg as description; no behaviour is added over PayChannel.
     */
    public static final class ExtraChannel extends PayChannel {

      public ExtraChannel(ChannelType type, String oid, String pkg, ChannelKind kind) {
        super(type, oid, pkg, kind);
      }
    }
  }

  /**
   * Reference type wrapping the code string sent as a payment-type value. Every constant's code
   * comes from unscramble at class initialisation.
   */
  public static final class ChannelType {
    public static final ChannelType CARD = new ChannelType(AppUtils.unscramble("semyailPp"));
    public static final ChannelType NET_BANKING = new ChannelType(AppUtils.unscramble("nagntniebk_"));
    public static final ChannelType OTHER = new ChannelType(AppUtils.unscramble("wyePab"));
    public static final ChannelType PRIMARY = new ChannelType(AppUtils.unscramble("aa_dcddr"));
    public static final ChannelType QUATERNARY = new ChannelType(AppUtils.unscramble("card"));
    public static final ChannelType SECONDARY = new ChannelType(AppUtils.unscramble("scvdra_ae"));
    public static final ChannelType TERTIARY = new ChannelType(AppUtils.unscramble("uip"));
    public static final ChannelType WALLET = new ChannelType(AppUtils.unscramble("wteslla"));
    /**
     * Read by PayChannel.getType and by launchPaymentById, which passes it to the event unchanged.
     */
    public final String code;

    public ChannelType(String code) {
      this.code = code;
    }
  }

}
