/*
 * Handles the result of the payment configuration request. onSuccess closes the loading dialog,
 * logs an event, checks the response and, if it passes, caches it and copies each channel's
 * handler key and pMidGroup onto the order; it then either pays through the listener's PayRouter
 * or, when KYC data is incomplete, stores a PayRecord and opens EmailPayActivity. Any failed
 * check, and onError, opens the fallback payment screen through PayRequests.launchPayment and
 * reports the error. Both paths read the order and listener from the shared PayHelper.
 */
package pay.flow2;

import pay.email.EmailPayActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import app.events.EventReporter;
import app.identity.AppHolder;
import app.identity.DiskCache;
import app.identity.Logger;
import app.info.PayRecord;
import app.info.PayRouter;
import app.info.PaySdk;
import app.info.RouterPayListener;
import app.network.HttpRequest;
import app.network.ResultCallback;
import app.prefs2.JsonUtil;

import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayTypeKey;
import com.base.paysdk.pay.util.PayRequests;

import pay.PayConfigResponse;

import pay.base.PayCallback;

import strings.StringDecoder;

import ui.dialog.LoadingDialog;

import java.lang.ref.SoftReference;
import java.util.List;

public final class PayResultCallback implements ResultCallback<PayConfigResponse> {

    public final PayHelper manager;
    public final LoadingDialog loader;
    public final Activity activity;

    /**
     * Keeps the helper whose order and listener drive both outcomes, and the loading dialog that
     * each outcome dismisses first.
     */
    public PayResultCallback(
            PayHelper manager,
            LoadingDialog loader,
            AppCompatActivity ctx
    ) {
        this.manager = manager;
        this.loader = loader;
        // Compiles only because AppCompatActivity is an Activity subtype; this is the activity used
        // by the error and reporting paths.
        this.activity = ctx;
    }

    @Override
    public void onSuccess(PayConfigResponse response) {
        // Dismissed before any branch, so every return below leaves the dialog closed.
        loader.dismiss();

        PayHelper manager = this.manager;
        PayOrder order = manager.order;

        String securityResult = JsonUtil.toJson(response);
        Logger.LogTag requestsLogger = PayRequests.errorChannel;

        // The analytics event is sent only when both an order and an activity exist; it pairs
        // decoded field names with the order's values plus the full response as JSON.
        if (order != null && activity != null) {
            Logger.LogTag reporterLogger = EventReporter.logger;
            EventReporter.InstanceHolder.instance.submit(activity, StringDecoder.decode("gans_ouygp_cte_icf"), order.getUid(),
                    StringDecoder.decode("gpi_dyemama_"), order.getMid(),
                    StringDecoder.decode("me__drrdoi"), order.getOrderId(),
                    StringDecoder.decode("udi"), order.getUid(),
                    StringDecoder.decode("atmuno"), order.getPayAmount(),
                    StringDecoder.decode("unit"), order.getUnit(),
                    StringDecoder.decode("phneo"), order.getPhoneNumber(),
                    StringDecoder.decode("carblkllcua_"), order.getCallbackUrl(),
                    StringDecoder.decode("ceh_nnldai"), order.getChannelId(),
                    StringDecoder.decode("o_rarenedm"), order.getOrderName(),
                    StringDecoder.decode("cscekmhu"), order.getChecksum(),
                    StringDecoder.decode("rteuls"), securityResult,
                    StringDecoder.decode("pdmkynaas__"), StringDecoder.decode("pdsky_a")
            );
        }

        boolean paySuccess;

        PayOrder currentOrder = manager.order;

        // The status null check comes before the comparison so unboxing cannot throw; for example
        // status 1 with an empty uiType still fails.
        paySuccess = response != null && response.getStatus() != null && response.getStatus() == 1
                && !TextUtils.isEmpty(response.getUiType())
                && !TextUtils.isEmpty(response.defaultPMidGroup())
                && !TextUtils.isEmpty(response.defaultSdkPayType());

        // Short-circuit matters: a null response makes paySuccess false, so defaultPMidGroup is
        // never called on null. Failure also covers a valid response whose default key has no
        // registered handler.
        if (!paySuccess || !PayHelper.hasHandler(response.defaultPMidGroup())) {
            PayRequests.launchPayment(activity, currentOrder, StringDecoder.decode("po ndciayglni via.f is"));
            manager.reportError(StringDecoder.decode("po ndciayglni via.f is"));
            return;
        }

        // Only validated responses reach the cache, under the key derived from this order.
        PayHelper.saveCache(currentOrder, response);

        // First pass: each channel's sdkPayType picks a handler; channels with no handler or whose
        // method the handler cannot pay are skipped, wallet channels end that handler with
        // onFinish, and the rest record sdkPayType on the order under their method and code.
        if (response.defaultPMidGroup() != null && response.getConfigList() != null) {
            List<PayChannel> configList = response.getConfigList();
            if (configList == null || configList.size() <= 0) {
            } else {
                for (PayChannel pc : configList) {
                    PayMethod type = PayHelper.toPayMethod(pc.type);
                    String sdkPayType = pc.sdkPayType;
                    PayCallback callback = PayHelper.findHandler(sdkPayType);
                    if (callback == null
                            ||
                            !callback.canPay(type)
                    )  {
                    } else if (type == PayMethod.WALLETS) {
                        callback.onFinish();
                    } else {
                        PayTypeKey payTypeKey = new PayTypeKey(
                                type,
                                pc.code
                        );
                        currentOrder.putExtPayType(payTypeKey, sdkPayType);
                    }
                }
            }
        }

        // Second pass records every channel's pMidGroup on the order without a handler check; a
        // channel with an empty code, such as type 2 with code "", is keyed by toPayMethod(2) with
        // decode("all") in place of the code.
        if (response.defaultSdkPayType() != null && response.getConfigList() != null) {
            List<PayChannel> configList = response.getConfigList();
            if (configList == null || configList.size() <= 0) {
            } else {
                for (PayChannel pc : configList) {
                    PayMethod type = PayHelper.toPayMethod(pc.type);
                    if (TextUtils.isEmpty(pc.code)) {
                        PayTypeKey payTypeKey = new PayTypeKey(type, StringDecoder.decode("all"));
                        currentOrder.putExtPMidGroup(payTypeKey, pc.pMidGroup);
                    } else {
                        PayTypeKey payTypeKey = new PayTypeKey(type, pc.code);
                        currentOrder.putExtPMidGroup(payTypeKey, pc.pMidGroup);
                    }
                }
            }
        }

        // Routing needs the listener; without one the order is left filled in and cached but
        // nothing is started.
        if (manager.callback != null) {
            RouterPayListener payCallback = (RouterPayListener) (manager.callback);
            Activity listener = (Activity) payCallback.activityRef.get();
            PayRouter payRouter = payCallback.router;
            // A cleared activity reference ends the flow with an error sent to the router.
            if (listener == null) {
                payRouter.reportError(StringDecoder.decode("asl tlucin "));
                return;
            }

            // the reference only gates the flow; the callback's own activity is used from here on
            Activity payActivity = payCallback.activity;

            if (response.defaultPMidGroup() != null && response.defaultSdkPayType() != null) {
                // When getKyc() returns 1, paying needs a user name and an email; the order's own
                // values are tried first, then two cached values, and only if both fail is the
                // email screen opened.
                if (response.kycInfo() != null
                        &&
                        response.kycInfo().getKyc() == 1) {
                    Logger.debug(PayRouter.TAG, StringDecoder.decode("Ksn CepYio "));
                    int requestCode = payCallback.requestCode;
                    if (!TextUtils.isEmpty(payCallback.order.getUserName())
                            && !TextUtils.isEmpty(payCallback.order.getEmail())) {
                        String email = payCallback.order.getEmail();
                        // An order email that fails Patterns.EMAIL_ADDRESS is not rejected
                        // outright; control falls through to the cached values.
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            payRouter.pay(response, payActivity, payCallback.order, requestCode);
                            return;
                        }
                    }

                    String deliveryType = DiskCache.getInstance(PaySdk.getApplication()).read(PayRouter.buildKey(payCallback.order, StringDecoder.decode("kaenye_cmky_")));
                    String deliveryType2 = DiskCache.getInstance(PaySdk.getApplication()).read(PayRouter.buildKey(payCallback.order, StringDecoder.decode("kmk__eyliecay")));
                    // Both cached values must be non-empty and the second must match the email
                    // pattern; they are then written onto the order before paying.
                    if (!TextUtils.isEmpty(deliveryType) && !TextUtils.isEmpty(deliveryType2) && Patterns.EMAIL_ADDRESS.matcher(deliveryType2).matches()) {
                        payCallback.order.setUserName(deliveryType);
                        payCallback.order.setEmail(deliveryType2);
                        payRouter.pay(response, payActivity, payCallback.order, requestCode);
                        return;
                    }

                    String pMidGroup = response.defaultPMidGroup();
                    SoftReference<Activity> reference = new SoftReference<>(payActivity);
                    // The record is put in the static holder before the next screen starts,
                    // because the Intent below carries no extras; the SoftReference keeps the
                    // holder from holding the activity strongly.
                    AppHolder.instance.provider = new PayRecord(payRouter, reference, payCallback.order, pMidGroup, response, requestCode);
                    Logger.debug(PayRouter.TAG, StringDecoder.decode("lh vuyinaycatk ctci"));
                    Context application = PaySdk.getApplication().getApplicationContext();
                    Logger.LogTag pendingRequestsLogger = PayRequests.errorChannel;
                    // The event is skipped if the application context is null; a missing phone
                    // number is swapped for a decoded value before it is sent.
                    if (application != null) {
                        String phoneNumber = payCallback.order.getPhoneNumber();
                        if (TextUtils.isEmpty(phoneNumber)) {
                            phoneNumber = StringDecoder.decode("");
                        }

                        Logger.LogTag reporterLogger = EventReporter.logger;
                        EventReporter.InstanceHolder.instance.submit(application, StringDecoder.decode("kaynl_uhcc"), payCallback.order.getUid(),
                                StringDecoder.decode("gpi_dyemama_"), payCallback.order.getMid(),
                                StringDecoder.decode("me__drrdoi"), payCallback.order.getOrderId(),
                                StringDecoder.decode("udi"), payCallback.order.getUid(),
                                StringDecoder.decode("atmuno"), payCallback.order.getPayAmount(),
                                StringDecoder.decode("unit"), payCallback.order.getUnit(),
                                StringDecoder.decode("phneo"), phoneNumber,
                                StringDecoder.decode("carblkllcua_"), payCallback.order.getCallbackUrl(),
                                StringDecoder.decode("phlayenacn_"), pMidGroup,
                                StringDecoder.decode("ceh_nnldai"), payCallback.order.getChannelId(),
                                StringDecoder.decode("o_rarenedm"), payCallback.order.getOrderName(),
                                StringDecoder.decode("pdmkynaas__"), StringDecoder.decode("pdsky_a")
                        );
                    }

                    Logger.LogTag activityLogger = EmailPayActivity.logger;
                    payActivity.startActivity(new Intent(payActivity, EmailPayActivity.class));
                    return;
                }

                // Any other KYC result pays at once with the listener's request code.
                Logger.debug(PayRouter.TAG, StringDecoder.decode("Kssiec C oYl"));
                payRouter.pay(response, payActivity, payCallback.order, payCallback.requestCode);
                return;
            }

            // Reached when a default key is null here: the fallback payment screen opens and the
            // router gets a separate error.
            PayRequests.launchPayment(payActivity, payCallback.order, StringDecoder.decode("L ryfs egrainroocioi gcc o!or,tpt  crne"));
            payRouter.reportError(StringDecoder.decode("NrrWrorE otke"));
        }
    }

    @Override
    public void onError(Exception e, HttpRequest request) {
        loader.dismiss();

        // The exception's message is used when there is an exception; a null exception gets a
        // decoded default.
        String val;
        if (e != null) {
            val = e.getMessage();
        } else {
            val = StringDecoder.decode("nrrwrore otke");
        }

        PayHelper manager = this.manager;
        PayOrder order = manager.order;
        StringBuilder sb = new StringBuilder("go  eitimr.no efv slr rgfeacf");
        sb.append(val);

        // The fallback screen gets the message behind a fixed prefix, while reportError gets the
        // bare message.
        PayRequests.launchPayment(activity, order, sb.toString());
        manager.reportError(val);
    }

}
