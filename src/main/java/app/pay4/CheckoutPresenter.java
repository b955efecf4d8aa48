/*
 * Builds the list of payment channels shown in an order fragment, then tries to resume the payment
 * method used last time. refreshPayOptions sorts payOptions and filters its enabled channels by
 * type into visibleOptions. While filtering it records the default and wallet priorities and
 * releases handlers for channel types that are not listed, then copies the listed channels into
 * the adapter. When the default channel enabled useOwnFlow, it rebuilds the last channel from
 * stored preferences and either dispatches a payment, sends a channel or order-detail request, or
 * reports failure to an OrderStatusListener2. Every path ends by showing the list and hiding
 * loading; onDestroy clears activity and view.
 */
package app.pay4;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import app.adapter.OrderAdapter;
import fragments.DestroyListener;
import androidx.appcompat.app.AppCompatActivity;
import app.identity.AppInfo;
import app.identity.Logger;
import app.identity.PreferenceStore;
import app.info.PayRouter;
import app.info.PaySdk;
import app.network.HttpRequest;
import app.network.RequestParams;
import pay.PayConfigResponse;
import pay.flow2.PayHelper;
import pay.request.ChannelRequest;
import pay.request.OrderDetailRequest;
import app.ui4.BaseActivity;
import app.util3.AppUtils;

import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayTypeKey;
import com.base.paysdk.pay.util.CardListCallback;
import com.base.paysdk.pay.util.PaySessionUtil;
import com.base.paysdk.pay.util.PaymentDispatcher;
import com.base.paysdk.pay.util.SessionResetCallback;
import com.base.paysdk.pay.util.WalletListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class CheckoutPresenter implements DestroyListener {

    /**
     * Shared with OrderStatusListener2, which logs its callbacks under the same tag.
     */
    public static final Logger.LogTag logTag = new Logger.LogTag(AppUtils.unscramble("PtaNManeviyia"));
    /**
     * Cast to OrderFragment wherever it is used, so only that holder type works here; onDestroy
     * sets it to null, which turns off all view work in refreshPayOptions.
     */
    public PresenterHolder<?> view;
    public AppCompatActivity activity;
    /**
     * Set from outside this class; refreshPayOptions sorts this list in place, so callers see the
     * new order afterwards.
     */
    public List<PayChannel> payOptions;
    public PayOrder order;
    /**
     * Raw list of PayChannel, rebuilt only when payOptions is non-empty; otherwise the previous
     * contents are shown again.
     */
    public final ArrayList visibleOptions = new ArrayList();
    public final Context appContext;
    /**
     * Priority of the type-5 channel whose code matches the first wallet code tested in the loop,
     * or -1 if none has been seen; it is not reset between refreshes.
     */
    public int selectedIndex = -1;
    /**
     * Only ever set to true, because disabled channels never reach the branch that assigns it.
     */
    public boolean walletSelected = false;
    /**
     * Priority of the enabled type-0 channel; OrderStatusListener2 uses it to decide where a
     * restored channel is inserted in the list.
     */
    public int defaultIndex = -1;
    /**
     * Gates the restore flow; set only by an enabled type-0 channel and never cleared here.
     */
    public boolean useOwnFlow = false;

    /**
     * The application context is taken once at construction, so it stays usable after onDestroy
     * drops the activity.
     */
    public CheckoutPresenter(BaseActivity activ, PresenterHolder<?> view) {
        this.activity = activ;
        this.view = view;
        this.appContext = activ.getApplicationContext();
    }

    public final void refreshPayOptions() {
        // With a null or empty payOptions, filtering is skipped and the earlier visibleOptions,
        // indices and flags carry over into the view update below.
        if(this.payOptions != null && this.payOptions.size() != 0) {
            this.visibleOptions.clear();
            List<PayChannel> channels = this.payOptions;
            // channels aliases the field, so the sort reorders payOptions itself; if several
            // type-0 or matching wallet channels exist, the last one in sorted order decides the
            // recorded values.
            Collections.sort(channels);

            for (PayChannel payChannel : channels) {
                // Disabled channels skip every branch: they are not listed and do not change any
                // index or flag.
                if(payChannel.enable != 1) {
                    continue;
                }

                // The type-0 channel is never listed; it only supplies defaultIndex and turns on
                // useOwnFlow, which is always true here because the channel passed the enable
                // check.
                if(payChannel.type == 0) {
                    this.defaultIndex = payChannel.priority;
                    this.useOwnFlow = payChannel.enable == 1;
                } else if(payChannel.type == 3) {
                    // Type-3 channels are not listed; their UPI pay type comes from the order, or
                    // is null without one, and is passed to resolveAssets with the activity.
                    String payBean = this.order != null?this.order.resolvePayType(PayMethod.UPI, (String)null):null;
                    app.util.AppUtils.resolveAssets(this.activity, payBean);
                } else if(payChannel.type == 5 && AppUtils.unscramble("1009").equals(payChannel.code)) {
                    this.selectedIndex = payChannel.priority;
                    this.walletSelected = payChannel.enable == 1;
                } else if(payChannel.type == 5 && AppUtils.unscramble("1006").equals(payChannel.code)) {
                    // Without an order there is nothing to release, so the channel is dropped.
                    if(this.order == null) {
                        continue;
                    }

                    // Wallets with this code get their handlers released for the order's resolved
                    // wallet pay type and are not listed; the general type-5 branch below does the
                    // same.
                    PayHelper.releaseHandlers(this.order.resolvePayType(PayMethod.WALLETS, payChannel.code), PayMethod.WALLETS, payChannel.code);
                } else if(payChannel.type == 5) {
                    if(this.order == null) {
                        continue;
                    }

                    PayHelper.releaseHandlers(this.order.resolvePayType(PayMethod.WALLETS, payChannel.code), PayMethod.WALLETS, payChannel.code);
                } else if(payChannel.type == 7) {
                    // A net-banking channel is listed only when an order exists and that order
                    // holds a non-empty external pay type for the key (NET_BANKING, channel code).
                    // For example, an order with an entry for the channel's code keeps the
                    // channel; an order without one drops it.
                    if(this.order != null) {
                        PayMethod payMethod = PayMethod.NET_BANKING;
                        String channelCode = payChannel.code;
                        if(!TextUtils.isEmpty(this.order.getExtPayType(new PayTypeKey(payMethod, channelCode)))) {
                            this.visibleOptions.add(payChannel);
                        }
                    }
                } else if(payChannel.type != 1 && payChannel.type != 9 && payChannel.type != 4 && payChannel.type != 6 && payChannel.type != 8) {
                    if(payChannel.type == 10) {
                        if(this.order == null) {
                            continue;
                        }

                        PayHelper.releaseHandlers(this.order.resolvePayType(PayMethod.SimplePay, payChannel.code), PayMethod.SimplePay, payChannel.code);
                    }
                } else {
                    this.visibleOptions.add(payChannel);
                }
            }
        }

        // Breaking out of this labeled block jumps to the visibility and loading step at the end,
        // so a request that has been sent skips the remaining restore checks.
        options: {
            // Everything in this block needs the view; after onDestroy the method only filters the
            // channels.
            if(this.view != null) {
                ArrayList list = new ArrayList();

                for(Iterator iterator = this.visibleOptions.iterator(); iterator.hasNext(); ) {
                    PayChannel option = (PayChannel)iterator.next();
                    // Each enabled channel is rebuilt through the builder from the copied fields,
                    // so the adapter gets new PayChannel objects rather than the entries in
                    // visibleOptions.
                    if(option.enable == 1) {
                        PayChannel.ChannelBuilder channelBuilder = new PayChannel.ChannelBuilder(option.type, option.name);
                        channelBuilder.icon = option.icon;
                        channelBuilder.drawable = option.drawable;
                        channelBuilder.priority = option.priority;
                        channelBuilder.code = option.code;
                        channelBuilder.level = option.level;
                        channelBuilder.enable = option.enable;
                        channelBuilder.sdkPayType = option.sdkPayType;
                        channelBuilder.pMidGroup = option.pMidGroup;
                        list.add(channelBuilder.build());
                    }
                }

                // The view must be an OrderFragment; any other PresenterHolder throws
                // ClassCastException here.
                OrderAdapter adapter = ((OrderFragment)this.view).adapter;
                // The adapter's items are replaced as a whole; a null adapter skips only this
                // update, and the dispatch and restore logic still runs.
                if(adapter != null) {
                    ArrayList items = adapter.items;
                    items.clear();
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                // Fires when a matching wallet channel was recorded in this or an earlier refresh;
                // PayRetryListener receives the result, and this runs before and independently of
                // the restore flow.
                if(this.appContext != null && this.selectedIndex != -1) {
                    if(this.order != null && this.walletSelected) {
                        PaymentDispatcher.dispatch(this.appContext, this.order.resolvePayType(PayMethod.WALLETS, AppUtils.unscramble("1009")), PayMethod.WALLETS, AppUtils.unscramble("1009"), new PayRetryListener());
                    }
                }

                // Restore runs only when an enabled type-0 channel was seen and an order is set;
                // the listener built here gets every success or failure outcome of the restore.
                if(this.useOwnFlow && this.order != null) {
                    PayOrder payOrder = this.order;
                    boolean selected = this.walletSelected;
                    OrderStatusListener2 listener = new OrderStatusListener2(this);
                    PayConfigResponse response = null;
                    Application context = PaySdk.getApplication();
                    // The stored last payment method defaults to PayMethod.NULL, which reaches the
                    // final else and reports failure.
                    PayMethod payType = PayMethod.fromValue(PreferenceStore.getPreference(context, AppUtils.unscramble("hrmpiPtnatoOyoneitys"), PayMethod.NULL.value));
                    String payBean1 = PreferenceStore.getPreference(context, AppUtils.unscramble("hrTsaiyoeptPyy"), (String)null);

                    // If reading the cached config throws, response stays null; the wallet lookup
                    // then fails, and isItemEnabled receives null.
                    try {
                        response = PayHelper.readCachedResult(payOrder.getMid(), payOrder.getCountry(), payOrder.getChannelId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only wallet and net-banking methods rebuild a channel from stored name, code
                    // and icon; UPI is handled in its own branch.
                    if(payType == PayMethod.WALLETS || payType == PayMethod.NET_BANKING) {
                        String moka = PreferenceStore.getPreference(context, AppUtils.unscramble("hreysmaioNt"), (String)null);
                        String code = PreferenceStore.getPreference(context, AppUtils.unscramble("hreysdoioCt"), (String)null);
                        String icon = PreferenceStore.getPreference(context, AppUtils.unscramble("hrnysocioIt"), (String)null);
                        String payType1 = payOrder.resolvePayType(payType, code);
                        // Restore needs a stored name and icon, an order pay type for the stored
                        // code, and that pay type equal to the stored one. For example, if the
                        // order now resolves a different pay type than the stored value, the outer
                        // else reports failure.
                        if(!TextUtils.isEmpty(moka) && !TextUtils.isEmpty(icon) && !TextUtils.isEmpty(payType1) && TextUtils.equals(payBean1, payType1)) {
                            // Type 7 for net banking and 5 for wallets, the same type numbers the
                            // filtering loop uses.
                            PayChannel.ChannelBuilder channelBuilder1 = new PayChannel.ChannelBuilder(payType == PayMethod.NET_BANKING?7:5, moka);
                            channelBuilder1.code = code;
                            channelBuilder1.enable = 1;
                            channelBuilder1.icon = icon;
                            PayChannel restored = channelBuilder1.build();
                            Logger.LogTag sessionLog = PaySessionUtil.logger;
                            if(payType == PayMethod.WALLETS) {
                                lookup: {
                                    // The do-while skips config entries until one is enabled and
                                    // has the same non-empty code; when the list runs out, break
                                    // lookup falls through to onFailed below.
                                    if(response != null && response.getConfigList() != null) {
                                        Iterator configs = response.getConfigList().iterator();

                                        PayChannel payChannel1;
                                        do {
                                            if(!configs.hasNext()) {
                                                break lookup;
                                            }

                                            payChannel1 = (PayChannel)configs.next();
                                        } while(TextUtils.isEmpty(payChannel1.code) || !payChannel1.code.equals(code) || payChannel1.enable != 1);

                                        Logger.info(sessionLog, AppUtils.unscramble("cWtdceeackolehl :s") + restored.code);
                                        // For this one wallet code, and only when the refresh
                                        // recorded it as selected, payment is dispatched directly
                                        // with SessionResetCallback and no channel request is
                                        // sent.
                                        if(AppUtils.unscramble("1009").equals(restored.code)) {
                                            if(selected) {
                                                PaymentDispatcher.dispatch(context.getApplicationContext(), payBean1, PayMethod.WALLETS, AppUtils.unscramble("1009"), new SessionResetCallback(context, listener));
                                                break options;
                                            }
                                        }

                                        Context requestContext = context.getApplicationContext();
                                        // The SDK config flag picks which HttpRequest field
                                        // becomes the base URL; the path is keyAppName either way.
                                        boolean routed = PaySdk.config.enabled;
                                        WalletListCallback listCallback = new WalletListCallback(context, restored, listener, payBean1);
                                        RequestParams requestParams = new RequestParams();
                                        String keyAppName = HttpRequest.keyAppName;
                                        if(routed) {
                                            requestParams.baseUrl = HttpRequest.keyDeviceId;
                                            requestParams.path = keyAppName;
                                        } else {
                                            requestParams.baseUrl = HttpRequest.keyToken;
                                            requestParams.path = keyAppName;
                                        }

                                        requestParams.userToken = payOrder.getUid();
                                        requestParams.callback = listCallback;
                                        // A TreeMap keeps the parameters ordered by key before
                                        // they are assigned to requestParams.headers.
                                        TreeMap rawParams = new TreeMap();
                                        rawParams.put(AppUtils.unscramble("grupo"), AppUtils.unscramble("wta_els2lv"));
                                        rawParams.put(AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId());
                                        rawParams.put(AppUtils.unscramble("udi"), payOrder.getUid());
                                        rawParams.put(AppUtils.unscramble("pmaua_otyn"), String.valueOf(payOrder.getPayAmount()));
                                        rawParams.put(AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl());
                                        rawParams.put(AppUtils.unscramble("mdi"), payOrder.getMid());
                                        rawParams.put(AppUtils.unscramble("cscekmhu"), payOrder.getChecksum());
                                        // Optional order fields are added only when non-empty, so
                                        // absent values leave their keys out entirely.
                                        if(!TextUtils.isEmpty(payOrder.getReturnUrl())) {
                                            rawParams.put(AppUtils.unscramble("rneuru_ltr"), payOrder.getReturnUrl());
                                        }

                                        if(!TextUtils.isEmpty(payOrder.getUnit())) {
                                            rawParams.put(AppUtils.unscramble("unit"), payOrder.getUnit());
                                        }

                                        if(!TextUtils.isEmpty(payOrder.getPhoneNumber())) {
                                            rawParams.put(AppUtils.unscramble("p_eerunonbhm"), payOrder.getPhoneNumber());
                                        }

                                        String phone;
                                        if(!TextUtils.isEmpty(payOrder.getChannelId())) {
                                            rawParams.put(AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId());
                                            // A channel id containing the separator is split:
                                            // exactly two parts fill both keys, and any other
                                            // count puts only the first part under the second key.
                                            // An empty split result makes index 0 throw, which is
                                            // caught and logged, so the request is still sent.
                                            if(payOrder.getChannelId().contains(AppUtils.unscramble(";"))) {
                                                phone = payOrder.getChannelId();

                                                String[] deviceId = phone.split(AppUtils.unscramble(";"));
                                                try {
                                                    if(deviceId.length == 2) {
                                                        rawParams.put(AppUtils.unscramble("ucesaihdn_rn_el"), deviceId[0]);
                                                        rawParams.put(AppUtils.unscramble("ahlpnpecdi_n_a"), deviceId[1]);
                                                    } else {
                                                        rawParams.put(AppUtils.unscramble("ahlpnpecdi_n_a"), deviceId[0]);
                                                    }
                                                } catch (IndexOutOfBoundsException e) {
                                                    e.printStackTrace();
                                                    String deviceId2 = AppUtils.unscramble("celnuoh  OunixnldBstaenfItOspd");
                                                    Logger.debug(ChannelRequest.ENDPOINT, deviceId2);
                                                }
                                            }
                                        }

                                        if(!TextUtils.isEmpty(payOrder.getOrderName())) {
                                            rawParams.put(AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName());
                                        }

                                        if(!TextUtils.isEmpty(payOrder.getCountry())) {
                                            rawParams.put(AppUtils.unscramble("liactnoo"), payOrder.getCountry());
                                        }

                                        if(!TextUtils.isEmpty(payOrder.getUserName())) {
                                            rawParams.put(AppUtils.unscramble("uneems_ar"), payOrder.getUserName());
                                        }

                                        if(!TextUtils.isEmpty(payOrder.getEmail())) {
                                            rawParams.put(AppUtils.unscramble("emila"), payOrder.getEmail());
                                        }

                                        // The advertising id is sent only when AppInfo has one.
                                        phone = AppInfo.advertisingId;
                                        if(!TextUtils.isEmpty(phone)) {
                                            rawParams.put(AppUtils.unscramble("gaid"), phone);
                                        }

                                        requestParams.headers = rawParams;
                                        (new ChannelRequest(requestContext, requestParams, keyAppName)).execute();
                                        // The request's result goes through WalletListCallback to
                                        // the listener, so the failure call below must be skipped.
                                        break options;
                                    }
                                }

                                // Reached when the cached config is missing, has no list, or has
                                // no enabled entry for the stored code.
                                listener.onFailed();
                            } else if(payType == PayMethod.NET_BANKING) {
                                // Net-banking restore requires item 8 to be enabled in the cached
                                // config, which may be null here.
                                if(PaySessionUtil.isItemEnabled(response, 8)) {
                                    if(TextUtils.isEmpty(payBean1)) {
                                        listener.onFailed();
                                    } else {
                                        // Any handler already registered for the stored pay type
                                        // is paused before the new request is built.
                                        pay.base.PayCallback handler = PayHelper.findHandler(payBean1);
                                        if(handler != null) {
                                            handler.onPause();
                                        }
                                        // Without a stored channel code, the request cannot be
                                        // built and restore fails.
                                        if(TextUtils.isEmpty(code)) {
                                            listener.onFailed();
                                        } else {
                                            Logger.info(sessionLog, AppUtils.unscramble("cNn :eidknhaekcoceBgt") + restored.code);
                                            Context requestContext = context.getApplicationContext();
                                            boolean routed = PaySdk.config.enabled;
                                            CardListCallback listCallback1 = new CardListCallback(context, restored, listener, payBean1);
                                            RequestParams requestParams1 = new RequestParams();
                                            String keyAppName1 = HttpRequest.keyAppName;
                                            if(routed) {
                                                requestParams1.baseUrl = HttpRequest.keyDeviceId;
                                                requestParams1.path = keyAppName1;
                                            } else {
                                                requestParams1.baseUrl = HttpRequest.keyToken;
                                                requestParams1.path = keyAppName1;
                                            }

                                            requestParams1.userToken = payOrder.getUid();
                                            requestParams1.callback = listCallback1;
                                            TreeMap params = new TreeMap();
                                            // Here the first key is given a null value, which
                                            // TreeMap accepts, whereas the wallet request puts a
                                            // string under it.
                                            params.put(AppUtils.unscramble("grupo"), (Object)null);
                                            params.put(AppUtils.unscramble("me__drrdoi"), payOrder.getOrderId());
                                            params.put(AppUtils.unscramble("udi"), payOrder.getUid());
                                            params.put(AppUtils.unscramble("pmaua_otyn"), String.valueOf(payOrder.getPayAmount()));
                                            params.put(AppUtils.unscramble("carblkllcua_"), payOrder.getCallbackUrl());
                                            params.put(AppUtils.unscramble("mdi"), payOrder.getMid());
                                            params.put(AppUtils.unscramble("cscekmhu"), payOrder.getChecksum());
                                            if(!TextUtils.isEmpty(payOrder.getReturnUrl())) {
                                                params.put(AppUtils.unscramble("rneuru_ltr"), payOrder.getReturnUrl());
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getUnit())) {
                                                params.put(AppUtils.unscramble("unit"), payOrder.getUnit());
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getPhoneNumber())) {
                                                params.put(AppUtils.unscramble("p_eerunonbhm"), payOrder.getPhoneNumber());
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getChannelId())) {
                                                params.put(AppUtils.unscramble("ceh_nnldai"), payOrder.getChannelId());
                                                if(payOrder.getChannelId().contains(AppUtils.unscramble(";"))) {
                                                    String gaid = payOrder.getChannelId();

                                                    String[] list1 = gaid.split(AppUtils.unscramble(";"));
                                                    try {
                                                        if(list1.length == 2) {
                                                            params.put(AppUtils.unscramble("ucesaihdn_rn_el"), list1[0]);
                                                            params.put(AppUtils.unscramble("ahlpnpecdi_n_a"), list1[1]);
                                                        } else {
                                                            params.put(AppUtils.unscramble("ahlpnpecdi_n_a"), list1[0]);
                                                        }
                                                    } catch (IndexOutOfBoundsException e) {
                                                        e.printStackTrace();
                                                        String payChannel2 = AppUtils.unscramble("celnuoh  OunixnldBstaenfItOspd");
                                                        Logger.debug(OrderDetailRequest.ENDPOINT, payChannel2);
                                                    }
                                                }
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getOrderName())) {
                                                params.put(AppUtils.unscramble("o_rarenedm"), payOrder.getOrderName());
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getCountry())) {
                                                params.put(AppUtils.unscramble("liactnoo"), payOrder.getCountry());
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getUserName())) {
                                                params.put(AppUtils.unscramble("uneems_ar"), payOrder.getUserName());
                                            }

                                            if(!TextUtils.isEmpty(payOrder.getEmail())) {
                                                params.put(AppUtils.unscramble("emila"), payOrder.getEmail());
                                            }

                                            String gaid1 = AppInfo.advertisingId;
                                            if(!TextUtils.isEmpty(gaid1)) {
                                                params.put(AppUtils.unscramble("gaid"), gaid1);
                                            }

                                            requestParams1.headers = params;
                                            // Unlike the wallet request, this one gets null as its
                                            // third argument; its result reaches the listener
                                            // through CardListCallback.
                                            OrderDetailRequest mainAct = new OrderDetailRequest(requestContext, requestParams1, (String)null);
                                            mainAct.execute();
                                        }
                                    }
                                } else {
                                    listener.onFailed();
                                }
                            } else {
                                listener.onFailed();
                            }
                        } else {
                            listener.onFailed();
                        }
                    } else if(payType == PayMethod.UPI) {
                        // UPI restore requires item 4 to be enabled in the cached config.
                        if(PaySessionUtil.isItemEnabled(response, 4)) {
                            String savedClient = PreferenceStore.getPreference(context, AppUtils.unscramble("hretiotlCnsyi"), (String)null);
                            String upiPayType = payOrder.resolvePayType(PayMethod.UPI, (String)null);
                            // Proceeds only when a stored client exists and the order's UPI pay
                            // type equals the stored pay type.
                            if(TextUtils.isEmpty(savedClient) || TextUtils.isEmpty(upiPayType) || !TextUtils.equals(upiPayType, payBean1)) {
                                listener.onFailed();
                            } else {
                                try {
                                    // makes the NameNotFoundException handler compile
                                    if (false) {
                                        throw (PackageManager.NameNotFoundException) null;
                                    }
                                    // resolveAssets gets the application context here, not the
                                    // activity used in the filtering loop.
                                    app.util.AppUtils.resolveAssets(context, payBean1);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Failure is reported even after the assets resolve, so a UPI
                                // restore never inserts a channel; OrderStatusListener2.onFailed
                                // only logs.
                                listener.onFailed();
                            }
                        } else {
                            listener.onFailed();
                        }
                    } else {
                        listener.onFailed();
                    }
                }
            }
        }

        // Every path reaches this step, including the labeled breaks, so the list becomes visible
        // and loading is hidden whatever the restore outcome.
        if(this.view != null) {
            if(((OrderFragment)this.view).recyclerView != null) {
                ((OrderFragment)this.view).recyclerView.setVisibility(View.VISIBLE);
            }

            if(((OrderFragment)this.view).listener != null) {
                ((OrderFragment)this.view).listener.hideLoading();
            }
        }

    }

    @Override
    public final void onDestroy() {
        // appContext is kept, while activity and view become null; callbacks that arrive later
        // check these fields and skip their work.
        this.activity = null;
        this.view = null;
    }
}
