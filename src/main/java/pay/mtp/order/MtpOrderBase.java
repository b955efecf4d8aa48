/*
 * Reports an MTP order event through the ReportClient singleton. reportOrder takes the order
 * fields from odr, the server order id from response, the transaction type and merchant group from
 * the request's option and order id, and the display text from reportInfo. It sends all of these
 * as key/value pairs under a fixed event name, with the order's uid as user id.
 */
package pay.mtp.order;

import android.app.Activity;

import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import app.util3.AppUtils;

import app.report4.ReportClient;

import app.pay7.OrderEventReporter;

import pay.tran.TranRequest;

public final class MtpOrderBase extends OrderEventReporter {
    public static final int DEFAULT_TYPE = 0;

     public static final class MtpOrderReporter {

        /**
         * odr and response must be non-null, because their getters are called directly. reportInfo
         * and tranRequest may be null.
         */
        public static void reportOrder(final Activity activity, final TranOdr odr, final MtpNoSdkOdrResponse response, final OrderEventReporter.ReportInfo reportInfo, final TranRequest tranRequest) {
            String label = AppUtils.unscramble("");
            String primaryText = AppUtils.unscramble("");
            String secondaryText = AppUtils.unscramble("");
            String numberText = AppUtils.unscramble("");
            // When reportInfo is null, label and the three text values keep their unscramble("")
            // defaults.
            if (reportInfo != null) {
                label = reportInfo.labelText();
                AppUtils.unscramble("name");
                AppUtils.unscramble("code");
                // The kind is sent as its numeric code in text, so SINGLE is reported as "1".
                numberText = String.valueOf(reportInfo.kind);
                AppUtils.unscramble("leelv");
                primaryText = reportInfo.title;
                secondaryText = reportInfo.detail;
            }
            TranOption tranOption;
            String orderId;
            // With a null request, getTranType and getPMidGroup receive a null option and a null
            // order id and decide the values themselves.
            if (tranRequest == null) {
                tranOption = null;
                orderId = null;
            } else {
                tranOption = tranRequest.option;
                orderId = tranRequest.orderId;
            }
            final ReportClient instance = ReportClient.getInstance();
            final String uid = odr.getUid();
            // The 17 key/value pairs alternate strictly, so add or remove entries in pairs. The
            // one fixed value is a constant, not an order field.
            Object[] params = new Object[] {
                    AppUtils.unscramble("gpi_dyemama_"), odr.getMid(),
                    AppUtils.unscramble("me__drrdoi"), odr.getmOdrId(),
                    AppUtils.unscramble("o_edrdri"), response.getOdrId(),
                    AppUtils.unscramble("udi"), odr.getUid(),
                    AppUtils.unscramble("atmuno"), odr.getTranAmt(),
                    AppUtils.unscramble("unit"), odr.getUnit(),
                    AppUtils.unscramble("phneo"), odr.getPhoneNumber(),
                    AppUtils.unscramble("carblkllcua_"), odr.getCallbackUrl(),
                    AppUtils.unscramble("phlayenacn_"), odr.getTranType(tranOption, orderId),
                    AppUtils.unscramble("p_pgmuo_dri"), odr.getPMidGroup(tranOption, orderId),
                    AppUtils.unscramble("ceh_nnldai"), odr.getChannelId(),
                    AppUtils.unscramble("o_rarenedm"), odr.getOdrName(),
                    AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("pya_nte_emypa"), label,
                    AppUtils.unscramble("prnyra_oem_ead"), primaryText,
                    AppUtils.unscramble("prcyra_oed_eod"), secondaryText,
                    AppUtils.unscramble("prlaeedl_o_rvye"), numberText };

            // The activity serves as the context for send, and the event name is fixed here,
            // unlike the Google Play reporter, whose caller supplies it.
            instance.send(activity, AppUtils.unscramble("prtandaiona_or_tcyrse"), uid, params);
        }
    }
}
