/*
 * Builds tracking events for payment flows and hands each one to the shared ReportClient
 * singleton. Each event is a context, an event key, an id, and then alternating key and value
 * arguments. Most methods return silently on null or empty input, read order fields from a
 * TranOdr, and fill the label, title, detail and kind slots either from a ReportInfo or with
 * placeholders. The FC methods look the order up through TranRouter by id and, off the main
 * thread, log an error instead of sending. ReportInfo.fromPayment maps a TranRequest subtype to
 * the ReportInfo that reportPaymentResult and reportPaymentFailure take.
 */
package app.pay7;

import app.pay.webpay.WebPayActivity;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import app.core3.LogUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.payment.TranRouter;
import app.core.AppHolder;
import app.report4.ReportClient;
import app.util3.AppUtils;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import pay.tran.TranRequest;

/**
 * 手动代码埋点上报的工具方法
 */
public class OrderEventReporter {

    /**
     * Shared tag for every error logged in this class: the empty-channel warning in reportEvent
     * and the off-main-thread refusals in the three FC methods.
     */
    public static final LogUtils.TruncatedTag logger = new LogUtils.TruncatedTag(AppUtils.unscramble("RtetroUlpi"));

    /**
     * channelId 为空时只记录错误日志，仍然继续上报
     * @param channelId 渠道
     */
    public static void reportEvent(String channelId) {

        if (TextUtils.isEmpty(channelId)) {
            String msg = AppUtils.unscramble("ce mh  .ipnelysitnda");
            LogUtils.logError(logger, msg);
        }

        // A pseudo-random six-digit number from 100000 to 999999 fills the id slot; for example,
        // Math.random() of 0.5 gives (4.5 + 1) * 100000 = 550000. It is built fresh on each call
        // and kept nowhere.
        String reqNo = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));

        // 上报 channelId 的相关信息
        ReportClient.getInstance().send(
                AppHolder.appContext,
                AppUtils.unscramble("acpia_tepv"),
                reqNo,
                AppUtils.unscramble("ceh_nnldai"),
                channelId,
                Constants2.extraKey,
                Constants2.extraValue
        );

    }

    /**
     * @param fragment 当前activity
     * @param status 结果码
     * @param reportInfo ReportInfo
     * @param paySource TranRequest
     */
    public static void reportPaymentResult(Activity fragment, TranOdr tranOdr, String code, int status, TranError tranError, ReportInfo reportInfo, TranRequest paySource) {

        // Nothing is sent without an order and a context; tranError, reportInfo and paySource may
        // each be null.
        if (tranOdr == null || fragment == null) {
            return;
        }

        String lbl;
        String reportKind;
        String titleStr;
        String detailStr;
        // String.valueOf on kind goes through ReportKind.toString, giving 1 or 2 for the shared
        // constants; a null kind yields the text null, and a null title or detail passes through
        // unchanged.
        if (reportInfo != null) {
            lbl = reportInfo.labelText();
            titleStr = reportInfo.title;
            detailStr = reportInfo.detail;
            reportKind = String.valueOf(reportInfo.kind);
        } else {
            // reportInfo没传，上报空值
            lbl = AppUtils.unscramble("");
            titleStr = AppUtils.unscramble("");
            detailStr = AppUtils.unscramble("");
            reportKind = AppUtils.unscramble("");
        }

        TranOption tranOption = null;
        String channelIds = null;
        // Without a TranRequest, getTranType and getPMidGroup receive nulls for both option and id.
        if (paySource != null) {
            tranOption = paySource.option;
            channelIds = paySource.orderId;
        }

        // Unlike reportPaymentFailure, this sends code and status, sends no checksum, passes the
        // phone number unchanged, and accepts a null tranError by sending placeholder error code
        // and message.
        ReportClient.
                getInstance().
                send(fragment, AppUtils.unscramble("prtanu__crartsdslr_eenoyaoti"),
                        tranOdr.getUid(), Constants2.midKey, tranOdr.getMid(), Constants2.orderIdKey, tranOdr.getmOdrId(), AppUtils.unscramble("o_edrdri"), code,
                        AppUtils.unscramble("udi"),
                        tranOdr.getUid(),
                        AppUtils.unscramble("atmuno"),
                        tranOdr.getTranAmt(),
                        AppUtils.unscramble("unit"),
                        tranOdr.getUnit(),
                        AppUtils.unscramble("phneo"),
                        tranOdr.getPhoneNumber(),
                        AppUtils.unscramble("carblkllcua_"),
                        tranOdr.getCallbackUrl(),
                        AppUtils.unscramble("phlayenacn_"),
                        tranOdr.getTranType(tranOption, channelIds),
                        AppUtils.unscramble("p_pgmuo_dri"),
                        tranOdr.getPMidGroup(tranOption, channelIds),
                        AppUtils.unscramble("ceh_nnldai"),
                        tranOdr.getChannelId(),
                        Constants2.orderNameKey,
                        tranOdr.getOdrName(),
                        AppUtils.unscramble("rteuls"),
                        String.valueOf(status),
                        AppUtils.unscramble("eo_rcerd"),
                        tranError != null ?
                                String.valueOf(tranError.getCode())
                                :
                                AppUtils.unscramble(""),
                        AppUtils.unscramble("mgs"),
                        tranError != null ?
                                tranError.getMsg()
                                :
                                AppUtils.unscramble(""),
                        Constants2.extraKey,
                        Constants2.extraValue,
                        AppUtils.unscramble("pya_nte_emypa"),
                        lbl,
                        AppUtils.unscramble("prnyra_oem_ead"),
                        titleStr,
                        AppUtils.unscramble("prcyra_oed_eod"),
                        detailStr,
                        AppUtils.unscramble("prlaeedl_o_rvye"),
                        reportKind
                );

    }

    /**
     * @param fragment 当前activity
     * @param tranOrder 支付对象
     * @param tranError 不能为空
     */
    public static void reportPaymentFailure(Activity fragment, TranOdr tranOrder, TranError tranError, ReportInfo reportInfo, TranRequest paySource) {
        // tranError is read below without a null check, so callers must pass one.
        if (tranOrder == null || fragment == null) {
            return;
        }

        String phoneNumber = tranOrder.getPhoneNumber();
        // A null or empty phone number is replaced by a placeholder before sending.
        phoneNumber = TextUtils.isEmpty(phoneNumber) ? AppUtils.unscramble("") : phoneNumber;

        String lbl;
        String reportKind;
        String titleStr;
        String detailStr;
        if (reportInfo != null) {
            lbl = reportInfo.labelText();
            titleStr = reportInfo.title;
            detailStr = reportInfo.detail;
            reportKind = String.valueOf(reportInfo.kind);
        } else {
            // 没传，上报空字符串
            lbl = AppUtils.unscramble("");
            titleStr = AppUtils.unscramble("");
            detailStr = AppUtils.unscramble("");
            reportKind = AppUtils.unscramble("");
        }

        TranOption tranOption = null;
        String channelIds = null;
        if (paySource != null) {
            tranOption =paySource.option;
            channelIds = paySource.orderId;
        }

        ReportClient.
                getInstance().
                send(fragment, AppUtils.unscramble("prfyra_oli_ead"),
                        tranOrder.getUid(),
                        Constants2.midKey, tranOrder.getMid(),
                        Constants2.orderIdKey, tranOrder.getmOdrId(),
                        AppUtils.unscramble("udi"), tranOrder.getUid(),
                        AppUtils.unscramble("atmuno"), tranOrder.getTranAmt(),
                        AppUtils.unscramble("unit"), tranOrder.getUnit(),
                        AppUtils.unscramble("phneo"),phoneNumber,
                        AppUtils.unscramble("carblkllcua_"), tranOrder.getCallbackUrl(),
                        AppUtils.unscramble("phlayenacn_"), tranOrder.getTranType(tranOption, channelIds),
                        AppUtils.unscramble("p_pgmuo_dri"), tranOrder.getPMidGroup(tranOption, channelIds),
                        AppUtils.unscramble("ceh_nnldai"), tranOrder.getChannelId(),
                        Constants2.orderNameKey, tranOrder.getOdrName(),
                        AppUtils.unscramble("cscekmhu"), tranOrder.getChecksum(),
                        AppUtils.unscramble("eo_rcerd"), String.valueOf(tranError.getCode()),
                        AppUtils.unscramble("mgs"), tranError.getMsg(),
                        Constants2.extraKey, Constants2.extraValue,
                        AppUtils.unscramble("pya_nte_emypa"), lbl,
                        AppUtils.unscramble("prnyra_oem_ead"), titleStr,
                        AppUtils.unscramble("prcyra_oed_eod"), detailStr,
                        AppUtils.unscramble("prlaeedl_o_rvye"), reportKind
                );

    }


    /**
     * 只能在主线程调用，否则只记录错误日志，不上报
     * @param activityContext
     * @param channelIds
     * @param reportLabel
     */
    public static void reportFcOrder(AppCompatActivity activityContext, String channelIds, ReportLabel reportLabel) {
        // The guards run in order and each exits without logging: empty id, null activity, then a
        // missing order or an order lacking uid or mid.
        if (TextUtils.isEmpty(channelIds)) {
            return;
        }

        if (activityContext == null){
            return;
        }

        // The same id serves as the TranRouter lookup key and is then sent under orderIdKey.
        TranOdr order = TranRouter.instance.getOrder(channelIds);

        String mid = null;
        String uid = null;

        if (order != null) {
            mid = order.getMid();
            uid = order.getUid();
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }


        // The thread check comes after the order lookup, so off the main thread the lookup still
        // runs before the call is dropped with an error log.
        if (isOffMainThread()) {
            String msg = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
            LogUtils.logError(logger, msg);
            return;
        }

        // The uid fills both the event's id slot and its own pair, and the tran type is fixed to
        // TranOdr.TRAN_TYPE.FC whatever the order holds.
        ReportClient
                .getInstance()
                .send(activityContext,
                        AppUtils.unscramble("pa_tbyv_ana_tyay_epepkic"), uid, Constants2.midKey, mid, Constants2.orderIdKey, channelIds, AppUtils.unscramble("phlayenacn_"), TranOdr.TRAN_TYPE.FC, AppUtils.unscramble("udi"), uid,
                        Constants2.extraKey, Constants2.extraValue, AppUtils.unscramble("pya_nte_emypa"), reportLabel.text);

    }

    /**
     * Sends order fields without tran type or group; channelId goes under the same key that the
     * payment methods use for the error message.
     */
    public static void reportFinish(Activity fragment, TranOdr tranOrder, String channelId) {
        if (tranOrder == null || fragment == null) {
            return;
        }
        ReportClient.getInstance().send(fragment, AppUtils.unscramble("ganftc__floeg_yiipa"), tranOrder.getUid(),
                Constants2.midKey, tranOrder.getMid(),
                Constants2.orderIdKey, tranOrder.getmOdrId(),
                AppUtils.unscramble("udi"), tranOrder.getUid(),
                AppUtils.unscramble("atmuno"), tranOrder.getTranAmt(),
                AppUtils.unscramble("unit"), tranOrder.getUnit(),
                AppUtils.unscramble("phneo"), tranOrder.getPhoneNumber(),
                AppUtils.unscramble("carblkllcua_"), tranOrder.getCallbackUrl(),

                AppUtils.unscramble("ceh_nnldai"), tranOrder.getChannelId(),
                Constants2.orderNameKey, tranOrder.getOdrName(),
                AppUtils.unscramble("cscekmhu"), tranOrder.getChecksum(),
                AppUtils.unscramble("mgs"), channelId,
                Constants2.extraKey, Constants2.extraValue
                );

    }

    /**
     * 只能在主线程调用，否则只记录错误日志，不上报
     * @param activityContext
     * @param channelIds
     * @param reportLabel
     */
    public static void reportFcQuery(AppCompatActivity activityContext, String channelIds, ReportLabel reportLabel) {
        // Same guards and payload shape as reportFcOrder; only the event key differs.
        if (TextUtils.isEmpty(channelIds)) {
            return;
        }

        if (activityContext == null){
            return;
        }


        TranOdr order = TranRouter.instance.getOrder(channelIds);

        String mid = null;
        String uid = null;

        if (order != null) {
            mid = order.getMid();
            uid = order.getUid();
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }

        if (isOffMainThread()) {
            String msg = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
            LogUtils.logError(logger, msg);
            return;
        }

        // This payload carries the same pairs as reportFcOrder's, in a different order.
        ReportClient.getInstance().send(activityContext, AppUtils.unscramble("pa_tsyv_hna_tyay_epepwio"), uid,
                Constants2.midKey, mid,
                Constants2.orderIdKey, channelIds,
                AppUtils.unscramble("udi"), uid,
                AppUtils.unscramble("phlayenacn_"), TranOdr.TRAN_TYPE.FC,
                Constants2.extraKey, Constants2.extraValue,
                AppUtils.unscramble("pya_nte_emypa"), reportLabel.text
        );

    }





    /**
     * 只能在主线程调用，否则只记录错误日志，不上报
     * @param fragment
     * @param channelIds
     * @param reportLabel
     */
    public static void reportFcCancel(AppCompatActivity fragment, String channelIds, ReportLabel reportLabel) {
        // Same guards as reportFcOrder. The parameter named fragment is an AppCompatActivity, not an
        // Activity.
        if (TextUtils.isEmpty(channelIds)) {
            return;
        }

        if (fragment == null){
            return;
        }

        TranOdr order = TranRouter.instance.getOrder(channelIds);

        String mid = null;
        String uid = null;

        if (order != null) {
            mid = order.getMid();
            uid = order.getUid();
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }

        if (isOffMainThread()) {
            String msg = AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  ");
            LogUtils.logError(logger, msg);
            return;
        }

        // Only the event key separates this payload from reportFcQuery's.
        ReportClient.getInstance().send(fragment, AppUtils.unscramble("pa_tcaiy_yepkpltevcy_ina_"), uid,
                Constants2.midKey, mid,
                Constants2.orderIdKey, channelIds,
                AppUtils.unscramble("udi"), uid,
                AppUtils.unscramble("phlayenacn_"), TranOdr.TRAN_TYPE.FC,
                Constants2.extraKey, Constants2.extraValue,
                AppUtils.unscramble("pya_nte_emypa"), reportLabel.text
        );

    }

    /**
     * Compares the calling thread with the main Looper's thread by identity, so it is true on
     * every other thread.
     */
    public static boolean isOffMainThread() {
        return Thread.currentThread() != Looper.getMainLooper().getThread();
    }

    /**
     * 上报标签
     */
    public static final class ReportLabel {

        /**
         * Labels are plain holders of one text; reports send the text, not the object.
         */
        public static final ReportLabel LABEL_PENDING = new ReportLabel(AppUtils.unscramble("semyailPp"));
        public static final ReportLabel LABEL_DEFAULT = new ReportLabel(AppUtils.unscramble("aa_dcddr"));
        public static final ReportLabel LABEL_ALT = new ReportLabel(AppUtils.unscramble("scvdra_ae"));

        public static final ReportLabel LABEL_DIRECT = new ReportLabel(AppUtils.unscramble("uip"));
        public static final ReportLabel LABEL_WALTS = new ReportLabel(AppUtils.unscramble("wteslla"));
        public static final ReportLabel LABEL_NB = new ReportLabel(AppUtils.unscramble("nagntniebk_"));

        public static final ReportLabel LABEL_RESERVED = new ReportLabel(AppUtils.unscramble("card"));

        // The pages' labels: a page that opens a payment reports that payment's label (the new card
        // pays without a pin, the saved card with its id as pin, the login row of older Android is
        // the row that sends an IPU request from Android 11 on); the two pick pages' labels are empty.
        public static final ReportLabel ADD_CARD = LABEL_DEFAULT;
        public static final ReportLabel SAVED_CARD = LABEL_ALT;
        public static final ReportLabel THIRD_PARTY_LOGIN = LABEL_DIRECT;
        /**
         * CARD_CHOOSER and PAY_METHOD are separate instances built from equal input, so a
         * reference comparison tells them apart while the text they send is built from the same
         * input.
         */
        public static final ReportLabel CARD_CHOOSER = new ReportLabel(AppUtils.unscramble(""));
        public static final ReportLabel PAY_METHOD = new ReportLabel(AppUtils.unscramble(""));


        /**
         * Sent as the label value directly by the FC methods and, through ReportInfo.labelText, by
         * the payment methods.
         */
        public final String text;

        static {
            // 返回值未使用
            AppUtils.unscramble("wyePab");
        }

        /**
         * The constructor is public, so labels beyond the constants can be made; the text is
         * stored as given, null included.
         */
        public ReportLabel(String val) {
            this.text = val;
        }
    }

    /** The card chooser page's label, shown and left (the page that the pay list opens under CARD_CHOOSER). */
    public static final class Label {
        public static final ReportLabel EN = ReportLabel.CARD_CHOOSER;
    }

    /** The list pages' labels: the pay app list (its rows send IPU requests) and the net banking list. */
    public static final class Scene {
        public static final ReportLabel APP_LIST = ReportLabel.THIRD_PARTY_LOGIN;
        public static final ReportLabel NB_LIST = ReportLabel.LABEL_NB;
    }

    /** The card input page's labels, in its add and edit modes. */
    public static final class CardAction {
        /**
         * Aliases by reference: ADD is LABEL_DEFAULT and EDIT is LABEL_ALT.
         */
        public static final ReportLabel ADD = ReportLabel.ADD_CARD;
        public static final ReportLabel EDIT = ReportLabel.SAVED_CARD;
    }

    /**
     * Bundles the label, title, detail and kind that the payment reports send as four fields; the
     * four subclasses add no members, only a distinct type.
     */
    public static class ReportInfo {

        /**
         * Shared instances that fromPayment returns for card requests; each title is built from
         * the same input as its label's text, and kind DOUBLE is sent as 2.
         */
        public static final ReportInfo defaultInfo = new ReportInfo(ReportLabel.LABEL_DEFAULT, AppUtils.unscramble("aa_dcddr"), AppUtils.unscramble(""), ReportKind.DOUBLE);
        public static final ReportInfo altInfo = new ReportInfo(ReportLabel.LABEL_ALT, AppUtils.unscramble("scvdra_ae"), AppUtils.unscramble(""), ReportKind.DOUBLE);


        public final ReportLabel label;
        public final String title;
        public final String detail;
        public final ReportKind kind;

        public ReportInfo(ReportLabel labelVal, String titleVal, String detailVal, ReportKind kindVal) {
            this.label = labelVal;
            this.title = titleVal;
            this.detail = detailVal;
            this.kind = kindVal;
        }


        /**
         * Returns null for a null source, for a FullTranRequest whose option is neither WALTS nor
         * NB, and for any other subtype. The report methods treat null as "send placeholders".
         */
        public static ReportInfo fromPayment(final TranRequest paySource) {

            if (paySource == null){
                return null;
            }

            // Branches are tried in order and the first matching type wins; for a card request,
            // only the pin picks the instance, so a null or empty pin gives defaultInfo and any
            // other pin gives altInfo.
            if (paySource instanceof TranRequest.CardTranRequest) {
                final String pin = ((TranRequest.CardTranRequest) paySource).pin;

                if (!TextUtils.isEmpty(pin)){
                    return ReportInfo.altInfo;
                }

                return ReportInfo.defaultInfo;
            } else if (paySource instanceof TranRequest.IpuTranRequest) {
                final TranRequest.IpuTranRequest direct = (TranRequest.IpuTranRequest) paySource;

                // orderId becomes the title, the detail is a placeholder, and the request's
                // callback fills kind.
                return new ReportInfo.DefaultReportInfo(
                        ReportLabel.LABEL_DIRECT, direct.orderId, AppUtils.unscramble(""), direct.callback
                ) ;

            } else if (paySource instanceof TranRequest.FullTranRequest) {
                final TranRequest.FullTranRequest option = (TranRequest.FullTranRequest) paySource;

                final TranOption tranOption = option.option;
                // Options are compared by reference; any other option leaves this branch and
                // reaches the final null.
                if (tranOption == TranOption.WALTS) {
                    // token becomes the title, orderId becomes the detail, and the request's
                    // listener fills kind.
                    return new ReportInfo.WaltsReportInfo(
                            ReportLabel.LABEL_WALTS, option.token, option.orderId, option.listener
                    ) ;
                } else if (tranOption == TranOption.NB) {
                    return new ReportInfo.NbReportInfo(
                            ReportLabel.LABEL_NB, option.token, option.orderId, option.listener
                    ) ;
                }


            } else if (paySource instanceof TranRequest.SimpleTranRequest) {

                // The only branch that uses SINGLE; title and detail are placeholders.
                return new ReportInfo.PendingReportInfo(
                        ReportLabel.LABEL_PENDING, AppUtils.unscramble(""), AppUtils.unscramble(""), ReportKind.SINGLE
                ) ;
            }

            return null;
        }

        /**
         * A class with two shared constants rather than an enum; toString yields the numeric code,
         * which the report methods send through String.valueOf.
         */
        public static final class ReportKind {

            public static final ReportKind SINGLE = new ReportKind(1);
            public static final ReportKind DOUBLE = new ReportKind(2);

            public final int code;

            /**
             * The constructor is public, so other codes can be made, and two instances with the
             * same code are distinct objects.
             */
            public ReportKind(int code) {
                this.code = code;
            }

            @Override
            public final String toString() {
                return String.valueOf(code);
            }
        }

        /**
         * Each subclass only forwards to the ReportInfo constructor, so tokenVal is stored as
         * title and channelIdVal as detail.
         */
        public static final class WaltsReportInfo extends ReportInfo {

            public WaltsReportInfo(ReportLabel labelVal, String tokenVal, String channelIdVal, ReportKind kindVal) {
                super(labelVal, tokenVal, channelIdVal, kindVal);
            }
        }

        public static final class NbReportInfo extends ReportInfo {

            public NbReportInfo(ReportLabel labelVal, String tokenVal, String channelIdVal, ReportKind kindVal) {
                super(labelVal, tokenVal, channelIdVal, kindVal);
            }
        }

        public static final class DefaultReportInfo extends ReportInfo {

            public DefaultReportInfo(ReportLabel labelVal, String tokenVal, String channelIdVal, ReportKind kindVal) {
                super(labelVal, tokenVal, channelIdVal, kindVal);
            }
        }

        public static final class PendingReportInfo extends ReportInfo {

            public PendingReportInfo(ReportLabel labelVal, String tokenVal, String channelIdVal, ReportKind kindVal) {
                super(labelVal, tokenVal, channelIdVal, kindVal);
            }
        }

        /**
         * A null label yields a placeholder instead of a dereference, so the payment reports can
         * call this on any ReportInfo.
         */
        public final String labelText() {
            final ReportLabel lbl = label;
            return lbl != null ? lbl.text : AppUtils.unscramble("");
        }

    }

    /**
     * Reports only the order fields plus the result code. No TranRequest or ReportInfo data is sent.
     */
    public static void reportOrderStatus(AppCompatActivity fragment, TranOdr tranOrder, String code) {

        // Sends order fields, checksum and the result code under the key that reportPaymentResult
        // uses for status, with no tran type, group or ReportInfo fields.
        if (tranOrder == null || fragment == null) {
            return;
        }

        ReportClient.getInstance().send(fragment, AppUtils.unscramble("prhcgdmfoea_io_noyr_e"), tranOrder.getUid(),
                Constants2.midKey, tranOrder.getMid(),
                Constants2.orderIdKey, tranOrder.getmOdrId(),
                AppUtils.unscramble("udi"), tranOrder.getUid(),
                AppUtils.unscramble("atmuno"), tranOrder.getTranAmt(),
                AppUtils.unscramble("unit"), tranOrder.getUnit(),
                AppUtils.unscramble("phneo"), tranOrder.getPhoneNumber(),
                AppUtils.unscramble("carblkllcua_"), tranOrder.getCallbackUrl(),
                AppUtils.unscramble("ceh_nnldai"), tranOrder.getChannelId(),
                Constants2.orderNameKey, tranOrder.getOdrName(),
                AppUtils.unscramble("cscekmhu"), tranOrder.getChecksum(),
                Constants2.extraKey, Constants2.extraValue,
                AppUtils.unscramble("rteuls"), code
        );

    }


    public static void reportOrderDetail(WebPayActivity fragment, TranOdr tranOrder, String code, String msg) {
        // Only the order is checked; fragment goes to send as given, even when null.
        if (tranOrder == null) {
            return;
        }

        String phoneNumber = tranOrder.getPhoneNumber();
        phoneNumber = TextUtils.isEmpty(phoneNumber) ? AppUtils.unscramble("") : phoneNumber;

        // Extra order data is read by key and sent through toString, or as a placeholder when
        // absent.
        final Object extInfo = tranOrder.getExtInfo(AppUtils.unscramble("ory_tte_nprad"));
        String ext = AppUtils.unscramble("");
        ext = extInfo != null ? extInfo.toString() : ext;


        // Label, title, kind and detail always carry placeholders here, under the same keys the
        // payment reports use.
        String lbl = AppUtils.unscramble("");
        String titleStr = AppUtils.unscramble("");
        String reportKind = AppUtils.unscramble("");
        String detailStr = AppUtils.unscramble("");


        // Tran type and group are computed with a null option and id, as the payment reports do
        // when no TranRequest is given.
        ReportClient.getInstance().send(fragment, AppUtils.unscramble("per_rwre_oyba"), tranOrder.getUid(),
                Constants2.midKey, tranOrder.getMid(),
                Constants2.orderIdKey, tranOrder.getmOdrId(),
                AppUtils.unscramble("udi"), tranOrder.getUid(),
                AppUtils.unscramble("atmuno"), tranOrder.getTranAmt(),
                AppUtils.unscramble("unit"), tranOrder.getUnit(),
                AppUtils.unscramble("phneo"), phoneNumber,
                AppUtils.unscramble("carblkllcua_"), tranOrder.getCallbackUrl(),
                AppUtils.unscramble("phlayenacn_"), tranOrder.getTranType(null, null),
                AppUtils.unscramble("p_pgmuo_dri"), tranOrder.getPMidGroup(null, null),
                AppUtils.unscramble("ceh_nnldai"), tranOrder.getChannelId(),
                Constants2.orderNameKey, tranOrder.getOdrName(),
                AppUtils.unscramble("cscekmhu"), tranOrder.getChecksum(),
                Constants2.extraKey, Constants2.extraValue,
                AppUtils.unscramble("pya_nte_emypa"), lbl,
                AppUtils.unscramble("prnyra_oem_ead"), titleStr,
                AppUtils.unscramble("prcyra_oed_eod"), detailStr,
                AppUtils.unscramble("prlaeedl_o_rvye"), reportKind,
                AppUtils.unscramble("o_tdyr_repeayp"), ext,
                AppUtils.unscramble("eo_rcerd"), code,
                AppUtils.unscramble("mgs"), msg
        );

    }

}
