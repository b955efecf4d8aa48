/*
 * Handles the reply to a payment config request for one channel, order and activity. onSuccess
 * dismisses the loading dialog, reports the reply, then checks it and stops with an error report
 * if it fails. A reply that passes is cached on disk and used to fill the order's option tables.
 * When the channel has an observer, the transaction then starts through TranRouter, unless the
 * reply asks for a real-name step and no valid name and email exist; then a pending
 * MtpRequestContext is stored in AppSession and EmailInputActivity opens. onError dismisses the
 * dialog, reports the failure and shows an error.
 */
package app.payment.config;

import app.payment.email.EmailInputActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.TranOptionInfo;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import app.util3.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;



import app.lifecycle6.MtpRequestContext;
import app.lifecycle6.MtpPaymentCallback;

import app.core3.LogUtils;
import app.core3.AppSession;

import app.pay7.Constants2;
import app.pay7.OrderEventReporter;
import app.pay7.JsonUtils;

import app.http2.Callback2;

import app.pay.channel.PayChannel;
import app.pay5.PaymentHandler;
import app.report4.ReportClient;
import dialog3.LoadingDialog;
import app.payment.SdkManager;
import app.payment.TranRouter;
import app.cache.disk.DiskCache;

/**
 * Holds three untyped fields: the channel, the loading dialog and the activity that the onSuccess
 * and onError callbacks use.
 */
public final class ConfigResponseHandler implements Callback2 {

    public final Object loader;
    public final Object activity;
    public final Object transactionHolder;

    /**
     * Each field takes the matching argument. The dialog must not be null, because both callbacks
     * call dismiss on it before anything else.
     */
    public ConfigResponseHandler(PayChannel paymentChannel, LoadingDialog LoadingDialog, Activity activity) {
        this.transactionHolder = paymentChannel;
        this.loader = LoadingDialog;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object resultConfig) {
        // The cast keeps a null reply as null; the null case is handled by the check below.
        ConfigResponse config = (ConfigResponse) resultConfig;
        ((LoadingDialog) loader).dismiss();

        Activity anchor = (Activity) activity;
        PayChannel paymentChannel = (PayChannel) transactionHolder;
        TranOdr transaction = paymentChannel.order;

        // The reply is serialized before it is validated, so the report below also carries replies
        // that are later rejected.
        String data = JsonUtils.toJsonOrEmpty(config);
        // The report is sent only when both the order and the activity are present; otherwise
        // processing goes on with no report.
        if (transaction != null && anchor != null) {
            ReportClient reportClient = ReportClient.getInstance();
            String eventName = AppUtils.unscramble("gans_ouygp_cte_icf");
            String uid = transaction.getUid();
            // Entries alternate key and value: 12 pairs, 24 elements, with the serialized reply as
            // one value.
            Object[] params = new Object[]{
                    Constants2.midKey, transaction.getMid(),
                    Constants2.orderIdKey, transaction.getmOdrId(),
                    AppUtils.unscramble("udi"), transaction.getUid(),
                    AppUtils.unscramble("atmuno"), transaction.getTranAmt(),
                    AppUtils.unscramble("unit"), transaction.getUnit(),
                    AppUtils.unscramble("phneo"), transaction.getPhoneNumber(),
                    AppUtils.unscramble("carblkllcua_"), transaction.getCallbackUrl(),
                    AppUtils.unscramble("ceh_nnldai"), transaction.getChannelId(),
                    Constants2.orderNameKey, transaction.getOdrName(),
                    AppUtils.unscramble("cscekmhu"), transaction.getChecksum(),
                    AppUtils.unscramble("rteuls"), data,
                    Constants2.extraKey, Constants2.extraValue
            };
            reportClient.send(anchor, eventName, uid, params);
        }

        PayChannel.Observer2 callbackWrapper = paymentChannel.observer;
        TranOdr transaction1 = paymentChannel.order;

        // The status must be exactly 1; for example, a status of 0 or null fails. The UI type, the
        // default tran type and the default pMid group must each be non-empty.
        if (config == null || config.getStatus() == null || config.getStatus() != 1
                || TextUtils.isEmpty(config.getUiType())
                || TextUtils.isEmpty(config.getDefaultSdkTranType())
                || TextUtils.isEmpty(config.getDefaultPMidGroup()))     // 通道类型 + 配置参数 不能为空
        {
            String errMsg2 = AppUtils.unscramble("cgiif d ailsnoiv.n");

            // The activity passed here may be null, since the report above was only guarded for
            // the success path.
            OrderEventReporter.reportFinish(anchor, transaction1, errMsg2);

            // The observer only decides whether a failure is announced. showError itself is
            // static and does not use it.
            if (callbackWrapper != null) {
                TranRouter.showError(errMsg2);
            }
            return;
        }

        String sdkTranType = config.getDefaultSdkTranType();      // 获取默认交易类型
        // The default tran type must also match a registered channel; if it does not, control goes
        // to the final else branch.
        if (!TextUtils.isEmpty(sdkTranType) && PayChannel.findChannel(sdkTranType) != null) {
            // 缓存配置
            if (transaction1 != null) {
                // The key combines mid, country and channel id, so a later reply for the same
                // three values replaces this cached copy.
                String cacheKey = PayChannel.buildKey(transaction1.getMid(), transaction1.getCountry(), transaction1.getChannelId());
                String dataToCache = JsonUtils.toJsonOrEmpty(config);
                DiskCache.getInstance(SdkManager.application).put(cacheKey, dataToCache);
            }

            // In the first pass, an entry is recorded only if the channel for its own sdkTranType
            // exists and can handle its view type. WALTS entries also need supports(type, code) to
            // accept their code.
            if (transaction1 != null && config.getDefaultSdkTranType() != null && config.getConfigList() != null) {
                List<NativeListData> nativeListData = config.getConfigList();
                if (nativeListData != null && nativeListData.size() > 0) {
                    for (NativeListData native_ : nativeListData) {
                        TranOption extTranType = PayChannel.toTranOption(native_.viewType);
                        String sdkTranType2 = native_.sdkTranType;

                        PaymentHandler channelBase = PayChannel.findChannel(sdkTranType2);
                        if (channelBase != null && channelBase.canHandle(extTranType)) {
                            if (extTranType != TranOption.WALTS) {
                                transaction1.putExtTranType(new TranOptionInfo(extTranType, native_.code), sdkTranType2);
                            } else {
                                if (channelBase.supports(extTranType, native_.code)) {
                                    transaction1.putExtTranType(new TranOptionInfo(extTranType, native_.code), sdkTranType2);
                                }
                            }
                        }
                    }
                }
            }

            // 多通道 通道列表 设置
            if (transaction1 != null && config.getDefaultPMidGroup() != null && config.getConfigList() != null) {
                List<NativeListData> configList = config.getConfigList();
                if (configList != null && configList.size() > 0) {
                    for (NativeListData native_ : configList) {
                        TranOption extTranType = PayChannel.toTranOption(native_.viewType);

                        // This second pass has no channel filter, so every entry is recorded
                        // against its pMidGroup. An empty code is replaced by a fixed code string.
                        if (TextUtils.isEmpty(native_.code))
                            transaction1.putExtPMidGroup(new TranOptionInfo(extTranType, AppUtils.unscramble("all")), native_.pMidGroup);
                        else
                            transaction1.putExtPMidGroup(new TranOptionInfo(extTranType, native_.code), native_.pMidGroup);
                    }
                }
            }

            // Without an observer, the reply is cached and the order's tables are filled, but no
            // transaction is started.
            if (callbackWrapper != null) {
                MtpPaymentCallback callback = (MtpPaymentCallback) callbackWrapper;

                // 获取 Activity 引用
                Activity anchor2 = (Activity) callback.activityRef.get();
                TranRouter router = callback.owner;

                if (anchor2 == null) {
                    String errMsg3 = AppUtils.unscramble("asl tlucin ");
                    TranRouter.showError(errMsg3);
                    return;
                }

                // 获取默认交易类型
                String sdkTranType2 = config.getDefaultSdkTranType();
                TranOdr transaction2 = callback.order;
                // The activity used from here on is the callback's plain activity field, not the
                // weak reference checked above.
                Activity anchor3 = callback.activity;

                if (sdkTranType2 == null || config.getDefaultPMidGroup() == null) {
                    OrderEventReporter.reportFinish(anchor3, transaction2, AppUtils.unscramble("L rnitrorc  cc sog, ergtocorieifo!n"));
                    String errMsg4 = AppUtils.unscramble("NrrWrorE otke");
                    TranRouter.showError(errMsg4);
                    return;
                }

                // 判断是否需要 实名认证
                if (config.getExtObj() != null && config.getExtObj().getKyc() == 1) {
                    // 实名认证
                    LogUtils.logDebug(TranRouter.tag, AppUtils.unscramble("Ksn CepYio "));
                    int requestCode = callback.requestCode;

                    // The order's own name and email are tried first; both must be non-empty and
                    // the email must match Patterns.EMAIL_ADDRESS.
                    if (!TextUtils.isEmpty(transaction2.getUserName()) && !TextUtils.isEmpty(transaction2.getEmail())) {
                        String email = transaction2.getEmail();
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            TranRouter.start(config, anchor3, transaction2, requestCode);
                            return;
                        }
                    }

                    // 从缓存读取用户名和邮箱
                    String cachedName = DiskCache.getInstance(SdkManager.application).get(TranRouter.sessionKey(transaction2, AppUtils.unscramble("kaenye_cmky_")));
                    String cachedEmail = DiskCache.getInstance(SdkManager.application).get(TranRouter.sessionKey(transaction2, AppUtils.unscramble("kmk__eyliecay")));
                    if (!TextUtils.isEmpty(cachedName) && !TextUtils.isEmpty(cachedEmail)
                            && Patterns.EMAIL_ADDRESS.matcher(cachedEmail).matches()) {
                        // Cached values are copied onto the order so start and later steps
                        // see them.
                        transaction2.setUserName(cachedName);
                        transaction2.setEmail(cachedEmail);
                        TranRouter.start(config, anchor3, transaction2, requestCode);
                    } else {
                        // 缺少用户信息，打开输入页面
                        String sdkTranType3 = config.getDefaultSdkTranType();
                        WeakReference<Activity> reference = new WeakReference<>(anchor3);
                        // The context keeps the router, the weak activity, the order, the default
                        // tran type, the reply and the request code, so the transaction can be
                        // started later. AppSession holds only one listener, so a later call
                        // replaces it.
                        AppSession.INSTANCE.listener = new MtpRequestContext(router, reference, transaction2, sdkTranType3, config, requestCode);
                        LogUtils.logDebug(TranRouter.tag, AppUtils.unscramble("lh vuyinaycatk ctci"));

                        Context applicationContext = SdkManager.application.getApplicationContext();
                        if (applicationContext != null) {
                            String phoneNumber = transaction2.getPhoneNumber();
                            // An empty or null phone number is reported as a fixed default value
                            // instead.
                            String phone = TextUtils.isEmpty(phoneNumber) ? AppUtils.unscramble("") : phoneNumber;
                            ReportClient reportClient = ReportClient.getInstance();
                            String uid = transaction2.getUid();
                            Object[] params = new Object[]{
                                    Constants2.midKey, transaction2.getMid(),
                                    Constants2.orderIdKey, transaction2.getmOdrId(),
                                    AppUtils.unscramble("udi"), transaction2.getUid(),
                                    AppUtils.unscramble("atmuno"), transaction2.getTranAmt(),
                                    AppUtils.unscramble("unit"), transaction2.getUnit(),
                                    AppUtils.unscramble("phneo"), phone,
                                    AppUtils.unscramble("carblkllcua_"), transaction2.getCallbackUrl(),
                                    AppUtils.unscramble("phlayenacn_"), sdkTranType3,
                                    AppUtils.unscramble("ceh_nnldai"), transaction2.getChannelId(),
                                    Constants2.orderNameKey, transaction2.getOdrName(),
                                    Constants2.extraKey, Constants2.extraValue
                            };
                            // This report is sent with the application context rather than the
                            // activity.
                            reportClient.send(applicationContext, AppUtils.unscramble("kaynl_uhcc"), uid, params);
                        }

                        AppUtils.unscramble("aiitvyct");
                        // The intent carries no extras; the pending request is reachable only
                        // through AppSession.
                        anchor3.startActivity(new Intent(anchor3, EmailInputActivity.class));
                    }
                } else {
                    // 不进行实名认证
                    LogUtils.logDebug(TranRouter.tag, AppUtils.unscramble("Kssiec C oYl"));

                    // When no real-name step is needed, the transaction starts at once with the
                    // callback's request code.
                    TranRouter.start(config, anchor3, transaction2, callback.requestCode);
                }
            }

        } else {

            // Reached when the default tran type has no registered channel. The same message as
            // the validation failure is reported, and it is shown only when an observer exists.
            OrderEventReporter.reportFinish(anchor, transaction1, AppUtils.unscramble("cgiif d ailsnoiv.n"));
            String errMsg = AppUtils.unscramble("cgiif d ailsnoiv.n");
            if (callbackWrapper != null) {
                TranRouter.showError(errMsg);
            }

        }
    }

    @Override
    public final void onError(Exception exception) {
        ((LoadingDialog) loader).dismiss();

        // If the exception is null, a fixed text is used. A null getMessage() result would be
        // appended below as "null" through string concatenation.
        String msg = exception != null ? exception.getMessage() : AppUtils.unscramble("nrrwrore otke");

        // 获取 Activity 引用
        Activity anchor = (Activity) activity;
        PayChannel paymentChannel = (PayChannel) transactionHolder;

        // The finish report combines a fixed prefix with the message, so the reason for the
        // failure is kept in the report.
        OrderEventReporter.reportFinish(anchor, paymentChannel.order, AppUtils.unscramble("go  eitimr.no efv slr rgfeacf") + msg);

        // The user sees this fixed description, never the exception message.
        String description = AppUtils.unscramble("nrrteero.rw ok");

        PayChannel.Observer2 callbackWrapper = paymentChannel.observer;
        // As in onSuccess, the error is shown only when the channel has an observer.
        if (callbackWrapper != null) {
            TranRouter.showError(description);
        }

    }
}
