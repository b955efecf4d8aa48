/*
 * Handles each purchase update the billing library reports for one PurchaseManager. On response
 * code 0 it keeps the purchases whose first product the manager knows and records each one through
 * PurchaseSyncService. It then acknowledges or consumes purchased ones, reconnecting first through
 * AcknowledgeCallback or ConsumeCallback when the client is not ready; pending ones update the
 * current payment flow and submit an event. Empty results and non-zero codes act only while the
 * pending counter for the manager's tag is above zero, and each such update takes one off it. A
 * user cancel also sends a checksum request whose callback, CancelPayChecksumCallback, sends the
 * cancel notify.
 */
package app.billing;

import android.app.Application;

import payment.PaymentCallback;

import payment.PaymentFlow;

import app.engine.MessageBuilder;

import app.events.EventReporter;

import app.identity.Logger;


import app.info.PaySdk;

import app.info.SdkEnv;

import app.loader.ProductDetails;

import app.network.HttpRequest;

import app.network.RequestParams;

import app.pay3.PayLogger;

import app.pending.PendingCounters;

import app.purchase.PurchaseSyncService;

import app.request.ChecksumRequest;

import kotlin.text.StringsKt;

import app.live.dispatch.ErrorCodes;

import app.util3.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import logging.FieldAppenders;

import kotlin.collections.CollectionsKt;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener {
    public final PurchaseManager manager;

    public PurchaseUpdateListener(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
        Logger.debug(PurchaseManager.logTag, "on purchase updated, result code: " + billingResult.getResponseCode() + ", purchases=" + list);
        int i = billingResult.getResponseCode();
        // Code 0 is the library's OK; any other code goes to the counter-guarded branch at the
        // end.
        if (i == 0) {
            ArrayList<Purchase> list2;
            // A null list yields a null list2, which falls into the same branch as a list with
            // nothing kept.
            if (list != null) {
                list2 = new ArrayList<>();
                // keep only purchases whose first product is known to this manager
                for (Object item : list) {
                    Purchase candidate = (Purchase) item;
                    // Only the first product is checked; a purchase with no products gets null
                    // from firstOrNull and is dropped.
                    String str = CollectionsKt.firstOrNull(candidate.getProducts());
                    if (str != null && this.manager.containsSku(str)) {
                        list2.add(candidate);
                    }
                }
            } else {
                list2 = null;
            }
            if (list2 != null && !list2.isEmpty()) {
                // The log gets the unfiltered list, not list2.
                this.manager.logPurchasesUpdated(billingResult, list);
                ConcurrentHashMap<String, AtomicInteger> concurrentHashMap = PendingCounters.pendingCounts;
                AtomicInteger atomicInteger = concurrentHashMap.get(this.manager.tag);
                // The counter for a tag starts at zero on first use and is only decremented while
                // positive, so it never goes below zero here.
                if (atomicInteger == null) {
                    atomicInteger = new AtomicInteger();
                    concurrentHashMap.put(this.manager.tag, atomicInteger);
                }
                // Unlike the other branches, kept purchases are handled even when the counter is
                // already zero; only the decrement depends on it.
                if (atomicInteger.get() > 0) {
                    atomicInteger.decrementAndGet();
                }
                String format = ErrorCodes.format("handle purchase list. size: ", list2.size());
                Logger.debug(PurchaseManager.logTag, format);
                for (Purchase purchase : list2) {
                    if (Logger.isDebug()) {
                        String msg = "handlePurchaseList purchase info = " + purchase;
                        Logger.debug(PurchaseManager.logTag, msg);
                    }
                    // Every kept purchase is recorded before its state is checked, so pending and
                    // other-state purchases are recorded too; the order id and channel come from
                    // userInfo and are null without it.
                    String purchaseToken = purchase.getPurchaseToken();
                    ProductDetails recordInfo = this.manager.userInfo;
                    String recordOrderId = recordInfo != null ? recordInfo.getOrderId() : null;
                    ProductDetails recordChannelInfo = this.manager.userInfo;
                    PurchaseSyncService.INSTANCE.getInstance().recordPurchase(purchaseToken, recordOrderId, recordChannelInfo != null ? recordChannelInfo.getChannel() : null, false);
                    // State 1 is the library's PURCHASED and 2 is its PENDING; any other state
                    // reports error 4 below.
                    if (purchase.getPurchaseState() == 1) {
                        boolean z2 = false;
                        // z2 ends true only when the list has a consumable and no non-consumable
                        // comes after one. Example: [consumable, non-consumable] sets z2 true,
                        // then reaches the else branch, logs the mixture, resets z2 to false and
                        // stops.
                        for (String str2 : purchase.getProducts()) {
                            if (this.manager.consumableSkus.contains(str2)) {
                                z2 = true;
                            } else if (z2) {
                                Logger.error(PurchaseManager.logTag, "Purchase cannot contain a mixture of consumable and non-consumable items: " + purchase.getProducts());
                                z2 = false;
                                break;
                            }
                        }
                        ProductDetails userInfo = this.manager.userInfo;
                        String productType;
                        // Product type comes from userInfo first; when userInfo or its type is
                        // null it falls back to manager.getSkuType of the first product, and then
                        // to a fixed string if that is null too.
                        if (userInfo == null || (productType = userInfo.getProductType()) == null) {
                            String str3 = CollectionsKt.firstOrNull(purchase.getProducts());
                            productType = str3 != null ? this.manager.getSkuType(str3) : null;
                            if (productType == null) {
                                productType = AppUtils.unscramble("inppa");
                            }
                        }
                        ProductDetails checkInfo = this.manager.userInfo;
                        String checkOrderId = checkInfo != null ? checkInfo.getOrderId() : null;
                        ProductDetails checkChannelInfo = this.manager.userInfo;
                        // checkPurchase has to succeed before any acknowledge or consume; on false
                        // the purchase is left untouched and error 6 is reported, logging only the
                        // token's last 6 characters.
                        if (!PurchaseSyncService.INSTANCE.getInstance().checkPurchase(purchase, productType, checkOrderId, checkChannelInfo != null ? checkChannelInfo.getChannel() : null, false)) {
                            Logger.error(PurchaseManager.logTag, "skip consume or acknowledge because purchase snapshot store failed: tokenSuffix=".concat(StringsKt.takeLast(purchase.getPurchaseToken(), 6)));
                            this.manager.notifyError(6, AppUtils.unscramble("panooa rn cl.spsfb maers ifs dhh oeocteonerek loudwtreeucgsea"));
                        } else if (z2 && !purchase.isAcknowledged()) {
                            Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("awec.lpsoucge nahkdre"));
                            com.android.billingclient.api.BillingClient billingClient = this.manager.billingClient;
                            // A null client reports error 6 with no retry, and the purchase stays
                            // unacknowledged.
                            if (billingClient == null) {
                                Logger.error(PurchaseManager.logTag, AppUtils.unscramble("bniilfawec.gnneceue    dhltbnplsrgi kaeoioselr cllu"));
                                this.manager.notifyError(6, AppUtils.unscramble("bniilfawec.gnneceue    dhltbnplsrgi kaeoioselr cllu"));
                            } else {
                                if (billingClient.isReady()) {
                                    this.manager.acknowledgePurchase(purchase);
                                } else if (!this.manager.reconnecting) {
                                    // When the client is not ready and a reconnect is already
                                    // running, this purchase gets no action and no error in this
                                    // update; BillingStateListener clears the flag once the
                                    // connection attempt ends.
                                    Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("rnbnibendctiefceoicekec owngrgl .lollt enae "));
                                    // The reconnect is reported with the session and app ids
                                    // before it starts.
                                    PayLogger.EventReporter.report(this.manager.userId, this.manager.appId);
                                    // AcknowledgeCallback acknowledges this purchase only once the
                                    // reconnect succeeds, and reports error 6 otherwise.
                                    this.manager.reconnect(new AcknowledgeCallback(this.manager, purchase));
                                }
                            }
                        } else {
                            Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("cmreucop.ussan he"));
                            com.android.billingclient.api.BillingClient billingClient2 = this.manager.billingClient;
                            // As in the acknowledge branch, a null client reports error 6, a ready
                            // client consumes now, and a not-ready client reconnects unless a
                            // reconnect is already running.
                            if (billingClient2 == null) {
                                Logger.error(PurchaseManager.logTag, AppUtils.unscramble("bniilfcmreie b ehllnosclt na uosnru ugecpel is."));
                                this.manager.notifyError(6, AppUtils.unscramble("bniilfcmreie b ehllnosclt na uosnru ugecpel is."));
                            } else {
                                if (billingClient2.isReady()) {
                                    this.manager.consumePurchase(purchase);
                                } else if (!this.manager.reconnecting) {
                                    Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("rnbnibeseclleceeinrmt fu eont.gnco ocl i"));
                                    PayLogger.EventReporter.report(this.manager.userId, this.manager.appId);
                                    // ConsumeCallback consumes this purchase once reconnected, or
                                    // reports error 6 if the connect fails.
                                    this.manager.reconnect(new ConsumeCallback(this.manager, purchase));
                                }
                            }
                        }
                    } else if (purchase.getPurchaseState() == 2) {
                        Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("patinueeers gadsp ns ihtc"));
                        ProductDetails userInfo2 = this.manager.userInfo;
                        String orderId = userInfo2 != null ? userInfo2.getOrderId() : null;
                        // With no payCallback the payment flow is left alone, but the event below
                        // is still submitted.
                        PaymentCallback payCallback = this.manager.payCallback;
                        if (payCallback != null) {
                            String unscramble = AppUtils.unscramble("");
                            // The cast requires payCallback to be a
                            // PaymentFlow.PaymentCallbackImpl; any other implementation throws
                            // ClassCastException here.
                            PaymentFlow paymentFlow = ((PaymentFlow.PaymentCallbackImpl) payCallback).flow;
                            // The flow is passed a BillingResult built here with response code 5
                            // and the same unscrambled message that is later given to onSuccess,
                            // along with the pay channel derived from the flow's session.
                            PayRequests.launchPaymentWithDetails(paymentFlow.activity, paymentFlow.order, orderId, 4, BillingResult.newBuilder().setResponseCode(5).setDebugMessage(unscramble).build(), PayRequests.PayChannel.fromPayMethod(paymentFlow.session), paymentFlow.session);
                            // Status -1 is set after the launch call; the listener's onSuccess
                            // runs only when both the listener and the flow's order are set.
                            paymentFlow.status = -1;
                            app.info.PayListener payListener = paymentFlow.listener;
                            if (payListener != null) {
                                PayOrder order = paymentFlow.order;
                                if (order != null) {
                                    payListener.onSuccess(order.getOrderId(), unscramble);
                                }
                            }
                        }
                        String sessionId = this.manager.userId;
                        String appId = this.manager.appId;
                        String zero = AppUtils.unscramble("0");
                        Application application = PaySdk.getApplication();
                        String eventName = AppUtils.unscramble("bnredlpsiihng_ialecupg_n");
                        // Null session and app ids are swapped for a value from
                        // AppUtils.unscramble, so submit receives no null in these positions.
                        if (sessionId == null) {
                            sessionId = AppUtils.unscramble("");
                        }
                        // Indexes 0, 2 and 4 hold fixed unscrambled strings, 1 holds appId, 3
                        // holds another fixed string and 5 holds the unscrambled "0"; submit gets
                        // them in this order.
                        Object[] eventArgs = new Object[6];
                        eventArgs[0] = AppUtils.unscramble("gpi_dyemama_");
                        if (appId == null) {
                            appId = AppUtils.unscramble("");
                        }
                        eventArgs[1] = appId;
                        eventArgs[2] = AppUtils.unscramble("phlayenacn_");
                        eventArgs[3] = AppUtils.unscramble("gey_oalolpg");
                        eventArgs[4] = AppUtils.unscramble("prseot__ppseyyca");
                        eventArgs[5] = zero;
                        EventReporter.InstanceHolder.instance.submit(application, eventName, sessionId, eventArgs);
                    } else {
                        // Any other state, such as the library's 0 for unspecified, reports error
                        // 4 with the state number in the message.
                        String str4 = "purchase state is " + purchase.getPurchaseState();
                        Logger.debug(PurchaseManager.logTag, str4);
                        this.manager.notifyError(4, str4);
                    }
                }
            } else {
                // Code 0 with nothing kept reports error 4 only while the tag's counter is
                // positive, using up one count; at zero nothing happens beyond the first debug
                // log.
                ConcurrentHashMap<String, AtomicInteger> concurrentHashMap2 = PendingCounters.pendingCounts;
                AtomicInteger atomicInteger2 = concurrentHashMap2.get(this.manager.tag);
                if (atomicInteger2 == null) {
                    atomicInteger2 = new AtomicInteger();
                    concurrentHashMap2.put(this.manager.tag, atomicInteger2);
                }
                if (atomicInteger2.get() > 0) {
                    atomicInteger2.decrementAndGet();
                    this.manager.logPurchasesUpdated(billingResult, list);
                    String message = AppUtils.unscramble("NPaieeo our Rd s!csrmpleuOshtKltr nn efLs eur");
                    Logger.debug(PurchaseManager.logTag, message);
                    this.manager.notifyError(4, message);
                }
            }
        } else {
            // Non-zero codes follow the same rule: with the counter at zero nothing is logged
            // beyond the first line and nothing is reported.
            ConcurrentHashMap<String, AtomicInteger> concurrentHashMap3 = PendingCounters.pendingCounts;
            AtomicInteger atomicInteger3 = concurrentHashMap3.get(this.manager.tag);
            if (atomicInteger3 == null) {
                atomicInteger3 = new AtomicInteger();
                concurrentHashMap3.put(this.manager.tag, atomicInteger3);
            }
            if (atomicInteger3.get() > 0) {
                atomicInteger3.decrementAndGet();
                this.manager.logPurchasesUpdated(billingResult, list);
                // The library's codes picked out here are 1 for user canceled, 5 for developer
                // error and 7 for item already owned; every other code reports error 4 with the
                // code and message.
                if (i != 1) {
                    if (i != 5) {
                        if (i != 7) {
                            Logger.debug(PurchaseManager.logTag, "BillingResult code: " + billingResult.getResponseCode() + " msg: " + billingResult.getDebugMessage());
                            this.manager.notifyError(4, MessageBuilder.build("BillingResult code: ", billingResult.getResponseCode(), " msg: ", billingResult.getDebugMessage()));
                        } else {
                            Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("ocstTslyssmrUd a ttup rdh.s: wiaheiheonenerPaae de u"));
                            this.manager.notifyError(4, MessageBuilder.build("BillingResult code: ", billingResult.getResponseCode(), " msg: ", billingResult.getDebugMessage()));
                            // For 7 the error is reported first, and refreshPurchase then runs
                            // with userInfo's product type, or with a fixed fallback when none is
                            // set.
                            PurchaseManager purchaseManager3 = this.manager;
                            ProductDetails userInfo3 = purchaseManager3.userInfo;
                            String productType2;
                            if (userInfo3 == null || (productType2 = userInfo3.getProductType()) == null) {
                                productType2 = AppUtils.unscramble("inppa");
                            }
                            purchaseManager3.refreshPurchase(productType2, AppUtils.unscramble(""));
                        }
                    } else {
                        Logger.error(PurchaseManager.logTag, AppUtils.unscramble("ocstDoe stglooczefa.yrst tmsyaoutpa e hoPClhUdIstne asmbgwrsyueevrr G dtgtntI utt, oei piryelyoeptuc P iss e nsdlrnoa ohgnutneeuceaoc g .Kct  un e krdeohesncio sa nhcrt sS mtog teh: tP  raedef cnl o hetieUpayei ikveoGnraK dsamlioj  iioua n.e r g l Tmrhaenfrrl dePa ggoDuaourt ieohay ethp eleerdeneuA u a"));
                        // Code 5 reports error 4 like the default branch, only with its own error
                        // log first.
                        this.manager.notifyError(4, MessageBuilder.build("BillingResult code: ", billingResult.getResponseCode(), " msg: ", billingResult.getDebugMessage()));
                    }
                } else {
                    // On a cancel the payment flow's onCancel gets the current order id, which is
                    // null without userInfo; this runs even when the host keys below are empty.
                    Logger.debug(PurchaseManager.logTag, AppUtils.unscramble("ocstUclhrerUdreehPe:a cudedaa espnuathcsp s ne."));
                    PaymentCallback payCallback2 = this.manager.payCallback;
                    if (payCallback2 != null) {
                        ProductDetails userInfo4 = this.manager.userInfo;
                        String orderId2 = userInfo4 != null ? userInfo4.getOrderId() : null;
                        ((PaymentFlow.PaymentCallbackImpl) payCallback2).onCancel(orderId2);
                    }
                    // The checksum request is only sent when both host keys are non-empty; its
                    // callback then sends the notify request, so one cancel yields at most two
                    // requests.
                    String primaryKey = HttpRequest.keyPlatform;
                    if (primaryKey.length() > 0) {
                        String secondaryKey = HttpRequest.keyLanguage;
                        if (secondaryKey.length() > 0) {
                            Application application = PaySdk.getApplication();
                            ProductDetails userInfo5 = this.manager.userInfo;
                            String orderId3;
                            if (userInfo5 != null) {
                                orderId3 = userInfo5.getOrderId();
                            } else {
                                orderId3 = null;
                            }
                            String reason = AppUtils.unscramble("uclaeecs_nr");
                            CancelPayChecksumCallback checksumCallback = new CancelPayChecksumCallback(this.manager);
                            RequestParams params = new RequestParams<>();
                            // Only the host depends on the flag; unlike the notify request, no
                            // path is set on params here.
                            if (SdkEnv.Flags.primary) {
                                params.baseUrl = primaryKey;
                            } else {
                                params.baseUrl = secondaryKey;
                            }
                            params.callback = checksumCallback;
                            // These headers hold only the order id and reason;
                            // CancelPayChecksumCallback adds the app id and checksum to the notify
                            // request it sends.
                            TreeMap map = new TreeMap<>();
                            String logMessage = FieldAppenders.appendTwo("beeae ldmsur nrr=raOoadiPr  ", new StringBuilder(), reason, " r Ir= oedd", orderId3);
                            Logger.debug(ChecksumRequest.logTag, logMessage);
                            map.put(AppUtils.unscramble("o_edrdri"), orderId3);
                            map.put(AppUtils.unscramble("rnesoa"), reason);
                            params.headers = map;
                            new ChecksumRequest(application, params, AppUtils.unscramble("")).send();
                        }
                    }
                }
                synchronized (this.manager.listeners) {
                    for (PayListener payListener2 : this.manager.listeners) {
                    }
                }
            }
        }
    }
}
