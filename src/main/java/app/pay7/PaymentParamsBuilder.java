/*
 * Copies an order's fields into a caller-supplied sorted request map under fixed, scrambled key
 * names, and adds optional fields only when they are non-empty. The label fields come either from
 * the order's own channel, for one country value, or from a ReportInfo derived from the pay
 * source. Card sources also add their card fields. The advertising id from DeviceInfo is added
 * last when present. Entries already in the map under the same keys are overwritten.
 */
package app.pay7;

import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;

import app.core3.DeviceInfo;
import app.core3.LogUtils;
import app.pay7.OrderEventReporter.ReportInfo;
import app.pay7.OrderEventReporter.ReportLabel;
import pay.tran.TranRequest;
import app.util3.AppUtils;

import java.util.TreeMap;

/// Fills the request parameter map from an order and its pay source.
public final class PaymentParamsBuilder {

    public static final LogUtils.TruncatedTag logger = new LogUtils.TruncatedTag(AppUtils.unscramble("OitlrUd"));

    /**
     * Required fields are put unconditionally, so a null getter result is stored as a null value;
     * TreeMap accepts null values but throws on a null key.
     */
    public static void fillParams(TranOdr odr, TranRequest paySource, String urlPath, TreeMap<String, String> paramsMap) {

        ReportInfo reportInfo = ReportInfo.fromPayment(paySource);
        // Put transaction order ID
        paramsMap.put(Constants2.orderIdKey, odr.getmOdrId());
        // Put UID
        paramsMap.put(AppUtils.unscramble("udi"), odr.getUid());
        // Put transaction amount
        paramsMap.put(AppUtils.unscramble("pmaua_otyn"), String.valueOf(odr.getTranAmt()));
        // Put callback URL
        paramsMap.put(AppUtils.unscramble("carblkllcua_"), odr.getCallbackUrl());
        // Written unconditionally, with the caller's urlPath as its value.
        paramsMap.put(AppUtils.unscramble("py_yteap"), urlPath);
        // Put MID
        paramsMap.put(AppUtils.unscramble("mdi"), odr.getMid());
        // Put checksum
        paramsMap.put(AppUtils.unscramble("cscekmhu"), odr.getChecksum());

        // Put return URL if present
        if (!TextUtils.isEmpty(odr.getReturnUrl())) {
            paramsMap.put(AppUtils.unscramble("rneuru_ltr"), odr.getReturnUrl());
        }
        // Put PMID group if present
        String pMidGroup = odr.getPMidGroup(paySource.option, paySource.orderId);
        // The group lookup on the line above reads paySource.option and paySource.orderId, so
        // paySource must be non-null.
        if (!TextUtils.isEmpty(pMidGroup)) {
            paramsMap.put(AppUtils.unscramble("p_pgmuo_dri"), pMidGroup);
        }
        // Put client type if present
        if (!TextUtils.isEmpty(odr.getClientType())) {
            paramsMap.put(AppUtils.unscramble("cte_ipylnte"), odr.getClientType());
        }
        // Put transaction unit if present
        if (!TextUtils.isEmpty(odr.getUnit())) {
            paramsMap.put(AppUtils.unscramble("unit"), odr.getUnit());
        }
        // Put phone number if present
        if (!TextUtils.isEmpty(odr.getPhoneNumber())) {
            paramsMap.put(AppUtils.unscramble("p_eerunonbhm"), odr.getPhoneNumber());
        }
        // Put channel ID if present
        if (!TextUtils.isEmpty(odr.getChannelId())) {
            paramsMap.put(AppUtils.unscramble("ceh_nnldai"), odr.getChannelId());
        }
        // Set order name
        if (!TextUtils.isEmpty(odr.getOdrName())) {
            paramsMap.put(Constants2.orderNameKey, odr.getOdrName());
        }
        // Set transaction country
        if (!TextUtils.isEmpty(odr.getCountry())) {
            paramsMap.put(AppUtils.unscramble("liactnoo"), odr.getCountry());
        }
        // Set user name
        if (!TextUtils.isEmpty(odr.getUserName())) {
            paramsMap.put(AppUtils.unscramble("uneems_ar"), odr.getUserName());
        }
        // Set user email
        if (!TextUtils.isEmpty(odr.getEmail())) {
            paramsMap.put(AppUtils.unscramble("emila"), odr.getEmail());
        }
        if (!TextUtils.isEmpty(odr.getProductId())) {
            paramsMap.put(AppUtils.unscramble("pcr_udtdoi"), odr.getProductId());
        }
        // A fixed flag value is written whatever the order holds.
        paramsMap.put(AppUtils.unscramble("sru_opt5ph"), AppUtils.unscramble("1"));

        String country = odr.getCountry();
        // When the country matches and the order has a channel, the order's channel is used. The
        // whole ReportInfo branch, card fields included, is then skipped.
        if (AppUtils.unscramble("vn").equals(country) && !TextUtils.isEmpty(odr.getTranChannel())) {
            paramsMap.put(AppUtils.unscramble("phlayenacn_"), odr.getTranChannel());
        } else {
            // A null ReportInfo leaves out the label, the detail and the card fields. So card
            // details are dropped even for a CardTranRequest when no ReportInfo could be derived.
            if (reportInfo != null) {
                paramsMap.put(AppUtils.unscramble("phlayenacn_"), reportInfo.labelText());

                // The detail depends on the label: the detail for net banking, nothing for the
                // two card labels, and title for anything else.
                if (ReportLabel.LABEL_NB.text.equals(reportInfo.labelText())) {
                    paramsMap.put(AppUtils.unscramble("phla_eiaectnyandl_"), reportInfo.detail);
                } else if (ReportLabel.LABEL_DEFAULT.text.equals(reportInfo.labelText()) || ReportLabel.LABEL_ALT.text.equals(reportInfo.labelText())) {
                    // These labels carry no detail.
                } else {
                    paramsMap.put(AppUtils.unscramble("phla_eiaectnyandl_"), reportInfo.title);
                }

                if (paySource instanceof TranRequest.CardTranRequest) {
                    TranRequest.CardTranRequest cardSource = (TranRequest.CardTranRequest) paySource;
                    paramsMap.put(AppUtils.unscramble("chreond__medarla"), cardSource.holderName);
                    paramsMap.put(AppUtils.unscramble("cnrureba_md"), cardSource.cardNumber);
                    paramsMap.put(AppUtils.unscramble("ceyriar_mmdp_x"), cardSource.expiry);
                    paramsMap.put(AppUtils.unscramble("ceyriar_yydp_x"), cardSource.cvv);
                    paramsMap.put(AppUtils.unscramble("ccdr_vav"), cardSource.phone);
                }
            }
        }

        String gaid = DeviceInfo.advertisingId;
        LogUtils.logInfo(logger, "gad:i" + gaid);
        // A null or empty advertising id is omitted rather than sent as an empty value.
        if(!TextUtils.isEmpty(gaid)){
            paramsMap.put(AppUtils.unscramble("gaid"), gaid);
        }
    }
}
