/*
 * Turns the channel configuration into the rows shown by PaymentFragment and restores the channel
 * chosen earlier. buildItems sorts items and filters them into visibleItems by view type and order
 * support, copies them into the adapter and may start an automatic wallet payment. It then
 * rebuilds the saved choice from preferences, adding it either directly through
 * ItemSelectionCallback or after a wallet or order list request. The header and wallet fields
 * carry values from the filter into these later steps. onFinished drops the host and view, after
 * which buildItems no longer touches the UI.
 */
package app.payment.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.TranOptionInfo;

import app.ui.list2.NativeListAdapter;
import app.live3.FragmentCallback;
import app.pay.channel.PayChannel;
import app.core3.LogUtils;
import app.core3.PrefsHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.payment.SdkManager;
import app.payment.TranRouter;
import app.pay5.PaymentHandler;
import app.http2.PayUtils;
import app.pay7.FinishAction;
import app.pay7.NbListCallback;
import app.pay7.PaymentUtils;
import app.pay7.WaltsListCallback;
import payment2.OrderListRequest;
import payment2.WaltsListRequest;
import ui.base.BaseActivity;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaymentPresenter implements FragmentCallback {
    /**
     * Null after onFinished; every UI step in buildItems checks it first.
     */
    public PaymentView view;
    public AppCompatActivity host;
    /**
     * Raw configuration list from the cache or ConfigCallback; buildItems sorts it in place.
     */
    public List<NativeListData> items;
    /**
     * Filtered rows from the latest build that had items; a build that finds no items leaves it as
     * it is.
     */
    public final ArrayList<NativeListData> visibleItems = new ArrayList<>();
    public TranOdr order;
    /**
     * Stays -1 until an enabled wallet entry with the fixed code is seen. It is reset on each
     * buildItems call that has items.
     */
    public int walletPriority = -1;
    /**
     * State of the last enabled wallet entry with the fixed code; together with walletPriority it
     * gates the automatic wallet pay call.
     */
    public boolean walletEnabled = false;
    /**
     * Priority of the last header row seen; addItem uses it to place the restored channel. Unlike
     * the wallet fields it is not reset on each build, so a build without a header keeps the
     * earlier value.
     */
    public int headerPriority = -1;
    /**
     * Set from the header row; restoration runs only when it is true.
     */
    public boolean headerEnabled = false;
    public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("NeaaviMnti"));
    /**
     * Application context taken at construction; onFinished leaves it in place.
     */
    public final Context appContext;


    public PaymentPresenter(BaseActivity host, PaymentView view) {
        this.host = host;
        this.view = view;
        this.appContext = host.getApplicationContext();
    }

    public final void buildItems() {
        // With no items the filter is skipped, but the adapter refresh, restoration and loader
        // hiding below still run on the previous visibleItems.
        if (this.items != null && this.items.size() != 0) {
            this.visibleItems.clear();
            this.walletPriority = -1;
            this.walletEnabled = false;
            List<NativeListData> sortedItems = this.items;
            // Sorting first matters: when header or wallet entries repeat, the last one in sorted
            // order sets the fields.
            Collections.sort(sortedItems);

            for (NativeListData item : sortedItems) {
                // Disabled entries are dropped before any type test, so the isEnable values stored
                // below are always true.
                if (!item.isEnable()) {
                    continue;
                }
                int viewType = item.viewType;
                // header entry: remember its priority and state
                if (viewType == 0) {
                    this.headerPriority = item.priority;
                    this.headerEnabled = item.isEnable();
                    continue;
                }
                // Type 3 is shown only if its code matches a package from the channel list for the
                // order's IPU type and that package is installed with a non-empty label and an
                // icon; the label and icon then replace the item's data and icon.
                if (viewType == 3) {
                    String defaultValue = this.order != null ? this.order.getTranType(TranOption.IPU, null) : null;
                    String[] packageList = PayUtils.listChannelItems(this.host, defaultValue);
                    for (String s : packageList) {
                        if (TextUtils.equals(s, item.code)) {
                            PackageManager pm = this.host.getApplicationContext().getPackageManager();
                            try {
                                PackageInfo packageInfo = pm.getPackageInfo(item.code, 256);
                                if (packageInfo != null) {
                                    String name = packageInfo.applicationInfo.loadLabel(pm).toString();
                                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                                    if (!TextUtils.isEmpty(item.code) && !TextUtils.isEmpty(name) && icon != null) {
                                        item.data = name;
                                        item.iconDrawable = icon;
                                        this.visibleItems.add(item);
                                    }
                                }
                                // Stops at the first matching package, whether or not the item was
                                // added.
                                break;
                            } catch (PackageManager.NameNotFoundException exception) {
                                exception.printStackTrace();
                                break;
                            }
                        }
                    }
                    continue;
                }
                // The entry with this fixed wallet code is never shown itself; it only records
                // priority and state for the automatic pay call.
                if (viewType == 5 && AppUtils.unscramble("1009").equals(item.code)) {
                    this.walletPriority = item.priority;
                    this.walletEnabled = item.isEnable();
                    continue;
                }
                // This second fixed wallet code needs only channel support, with no installed-app
                // check.
                if (item.viewType == 5 && AppUtils.unscramble("1006").equals(item.code)) {
                    if (this.order == null) {
                        continue;
                    }
                    if (PayChannel.supports(this.order.getTranType(TranOption.WALTS, item.code), TranOption.WALTS, item.code)) {
                        this.visibleItems.add(item);
                    }
                    continue;
                }
                // Other wallets are shown only when the order supports the channel for their code.
                if (viewType == 5) {
                    if (this.order == null) {
                        continue;
                    }
                    String tranType = this.order.getTranType(TranOption.WALTS, item.code);
                    if (PayChannel.supports(tranType, TranOption.WALTS, item.code)) { // supported payment channel
                        String[] packageNames = PayUtils.listChannelItems(this.host, tranType);
                        PackageManager pkMg = SdkManager.application.getApplicationContext().getPackageManager();
                        // skip wallets whose app is already installed
                        boolean installed = false;
                        for (String s : packageNames) {
                            try {
                                PackageInfo pif = pkMg.getPackageInfo(s, 256);
                                if (pif != null) {
                                    String title = pif.applicationInfo.loadLabel(pkMg).toString();
                                    // A wallet counts as installed when a package label equals
                                    // item.data, ignoring case, or when both the label and
                                    // item.data equal the fixed pair; the loop goes on, and a
                                    // missing package is only logged.
                                    if (title.equalsIgnoreCase(item.data) || title.equalsIgnoreCase(AppUtils.unscramble("Aliter"))
                                            && item.data.equalsIgnoreCase(AppUtils.unscramble("Aleeymtr nio"))) {
                                        installed = true;
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException exception) {
                                exception.printStackTrace();
                            }
                        }
                        if (!installed) {
                            this.visibleItems.add(item);
                        }
                    }
                    continue;
                }
                // Type 7 needs a non-empty extended transaction type for its code on the order.
                if (viewType == 7) {
                    if (this.order != null
                            && !TextUtils.isEmpty(this.order.getExtTranType(new TranOptionInfo(TranOption.NB, item.code)))) {
                        this.visibleItems.add(item);
                    }
                    continue;
                }
                // Types 1, 4, 6, 8 and 9 are shown as they are, type 10 needs SimpleTran support,
                // and every other type, unknown ones included, is dropped.
                if (viewType != 1 && viewType != 9 && viewType != 4 && viewType != 6 && viewType != 8) {
                    if (viewType == 10) {
                        if (this.order == null) {
                            continue;
                        }
                        if (PayChannel.supports(this.order.getTranType(TranOption.SimpleTran, item.code), TranOption.SimpleTran, item.code)) {
                            this.visibleItems.add(item);
                        }
                    }
                    continue;
                }
                this.visibleItems.add(item);
            }
        }

        // Labelled block: a successful restore breaks out of it and skips the no-match logging,
        // while the visibility and loader step after it still runs.
        restoreSelection:
        {
            if (this.view != null) {
                // The adapter list is cleared and refilled with NativeListData.copy results for
                // the enabled visible rows, so inserts made by addItem change only the adapter's
                // list.
                ArrayList<NativeListData> cloneItems = new ArrayList<>();
                for (NativeListData item0 : this.visibleItems) {
                    if (item0.isEnable()) {
                        cloneItems.add(NativeListData.copy(item0));
                    }
                }

                NativeListAdapter adapter = ((PaymentFragment) this.view).adapter;
                if (adapter != null) {
                    List<NativeListData> list = adapter.items;
                    list.clear();
                    list.addAll(cloneItems);
                    adapter.notifyDataSetChanged();
                }

                Context context = this.appContext;
                // The automatic wallet pay call depends on the wallet flags of the last build that
                // had items. A failure only logs.
                if (context != null && this.walletPriority != -1 && this.order != null && this.walletEnabled) {
                    String tranType = this.order.getTranType(TranOption.WALTS, AppUtils.unscramble("1009"));
                    WalletFailureCallback failureCallback = new WalletFailureCallback();
                    PayUtils.pay(context, tranType, TranOption.WALTS, AppUtils.unscramble("1009"), failureCallback);
                }

                // restore the previously chosen channel below the header
                if (this.headerEnabled && this.order != null) {
                    boolean enableWalletPayment = this.walletEnabled;

                    ItemSelectionCallback callback = new ItemSelectionCallback(this);
                    LogUtils.TruncatedTag logger = PaymentUtils.logger;
                    Application application = SdkManager.application;
                    String name = TranOption.NULL.getName();
                    // The saved option falls back to TranOption.NULL when nothing is stored;
                    // channelId is the saved value that each branch compares with the order's
                    // current transaction type.
                    TranOption savedOption = TranOption.get(PrefsHelper.getString5(application, AppUtils.unscramble("hrnooOirnatitsTpy"), name));
                    String channelId = PrefsHelper.getString5(application, AppUtils.unscramble("hrniTpyeaotrysT"), null);
                    // For options that are neither wallet nor NB, only IPU can be restored;
                    // anything else logs no match.
                    if (!TranOption.isWalts(savedOption) && !TranOption.isNB(savedOption)) {
                        if (savedOption == TranOption.IPU) {
                            String savedChannelId = PrefsHelper.getString5(application, AppUtils.unscramble("hretiotlCnsyi"), null);
                            String currentTranType = this.order.getTranType(TranOption.IPU, null);
                            // An IPU restore needs a saved package name and an order IPU type
                            // equal to the saved channelId; for example, a saved channelId that
                            // differs from the current type logs no match.
                            if (TextUtils.isEmpty(savedChannelId) || TextUtils.isEmpty(currentTranType)
                                    || !TextUtils.equals(currentTranType, channelId)) {
                                ItemSelectionCallback.logNoMatch();
                            } else {
                                try {
                                    // Walks the channel's package list; the first entry equal to
                                    // the saved package that yields a row is added and ends the
                                    // block.
                                    for (String pkgName : PayUtils.listChannelItems(application, channelId)) {
                                        if (TextUtils.equals(pkgName, savedChannelId)) {
                                            NativeListData restored = PaymentUtils.buildNativeListData(application, pkgName);
                                            if (restored != null) {
                                                callback.addItem(restored);
                                                break restoreSelection;
                                            }
                                        }
                                    }
                                } catch (PackageManager.NameNotFoundException exception) {
                                    // A missing package is printed and falls through to the
                                    // no-match log.
                                    exception.printStackTrace();
                                }
                                ItemSelectionCallback.logNoMatch();
                            }
                        } else {
                            ItemSelectionCallback.logNoMatch();
                        }
                    } else {

                        String channelName = PrefsHelper.getString5(application, AppUtils.unscramble("hreysmaioNt"), null);
                        String channelCode = PrefsHelper.getString5(application, AppUtils.unscramble("hreysdoioCt"), null);
                        String channelDrawable = PrefsHelper.getString5(application, AppUtils.unscramble("hrnysocioIt"), null);
                        // The order's type for the saved option and code; it must equal the saved
                        // channelId for a restore.
                        String tranType = this.order.getTranType(savedOption, channelCode);

                        if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(channelDrawable) && !TextUtils.isEmpty(tranType)
                                && TextUtils.equals(channelId, tranType)) {
                            // The rebuilt row uses view type 7 for NB and 5 for wallets, matching
                            // the types addItem reports on.
                            NativeListData data = new NativeListData.Builder(savedOption == TranOption.NB ? 7 : 5, channelName)
                                    .code(channelCode).enable(1).icon(channelDrawable).build();
                            boolean paymentType = TranOption.isWalts(savedOption);
                            if (paymentType) {
                                if (data == null) {
                                    ItemSelectionCallback.logNoMatch();
                                } else {
                                    LogUtils.logInfo(logger, AppUtils.unscramble("cW :aocckestdelh") + data.code);
                                    String wName = data.code;
                                    // The fixed wallet code, with wallets enabled in this build,
                                    // pays directly with FinishAction; any other wallet code asks
                                    // for the wallet list and hands the row to WaltsListCallback.
                                    if (AppUtils.unscramble("1009").equals(wName) && enableWalletPayment) {
                                        Context finalCntext = application.getApplicationContext();
                                        TranOption finalOpt = TranOption.WALTS;
                                        FinishAction finishAction = new FinishAction(application, callback);
                                        PayUtils.pay(finalCntext, channelId, finalOpt, AppUtils.unscramble("1009"), finishAction);
                                    } else {
                                        WaltsListRequest.createWaltsList(application.getApplicationContext(), this.order, TranRouter.instance.ready,
                                                new WaltsListCallback(application, data, channelId, callback)).execute();
                                    }
                                }
                            } else if (TranOption.isNB(savedOption)) {
                                if (data != null && !TextUtils.isEmpty(channelId)) {

                                    String channelId2 = null;
                                    // An NB restore needs a registered handler for channelId; its
                                    // tag is the channel value sent with the order list request.
                                    PaymentHandler handler = PayChannel.findChannel(channelId);
                                    if (handler != null) {
                                        channelId2 = handler.getTag();
                                    }

                                    if (TextUtils.isEmpty(channelId2)) {
                                        ItemSelectionCallback.logNoMatch();
                                    } else {
                                        LogUtils.logInfo(logger, AppUtils.unscramble("cNdcok:c eeBh") + data.code);
                                        OrderListRequest.create(application.getApplicationContext(), this.order, channelId2,
                                                TranRouter.instance.ready, new NbListCallback(application, data, channelId, callback)).execute();
                                    }
                                } else {
                                    ItemSelectionCallback.logNoMatch();
                                }
                            } else {
                                ItemSelectionCallback.logNoMatch();
                            }
                        } else {
                            ItemSelectionCallback.logNoMatch();
                        }
                    }
                }
            }
        }
        if (this.view != null) {
            // Always reached, even after a successful restore or when there were no items, so the
            // list is shown and the loader hidden once per build while a view exists.
            View recyclerView = ((PaymentFragment) this.view).recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            ((PaymentFragment) this.view).notifyHost();
        }
    }

    @Override
    public final void onFinished() {
        // Dropping these references stops later buildItems calls from touching the fragment;
        // appContext stays set.
        this.host = null;
        this.view = null;
    }


}
