/*
 * Holds the wallet list for the wallet screen and turns it into adapter rows. onResult handles two
 * codes. On 1 it stores the list in ListCache and writes it to DiskCache as JSON; on 2 it restores
 * the list from disk when none is in memory. buildAdapterList keeps wallets that are enabled and
 * supported for the transaction type taken from the session keyed by yapTranToken, adds a header
 * and sets a WaltsAdapter on the activity. Once onDestroy clears the context, onResult and
 * buildAdapterList return early.
 */
package wallet.ui;

import app.sdk.pay.wallet.view.screen.WalletActivity;

import adv.ListAppender;

import android.text.TextUtils;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Walts;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.core3.LogUtils;

import app.ui.list2.WaltsAdapter;

import app.pay7.ListCache;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.disk.DiskCache;

import app.payment.TranRouter;

import app.pay7.JsonUtils;

import app.pay.channel.PayChannel;

import app.ui.list2.HeaderListAdapter;

import ui.base.BaseActivity;

public final class WalletPresenter extends app.installed.BasePresenter {
    public final WalletView view;

    public final LogUtils.TruncatedTag logTag = new LogUtils.TruncatedTag(AppUtils.unscramble("WPnlsaesretetr"));

    public AppCompatActivity context;

    /**
     * Stays null until the list callback or a disk restore assigns it.
     */
    public List<Walts> allWalts;

    /**
     * A raw list that mixes one HeaderListData row with Walts rows.
     */
    public ArrayList displayList = new ArrayList();

    /**
     * The key used to look up the session in TranRouter.sessions. With no matching session or
     * order, every wallet is skipped.
     */
    public String yapTranToken;

    public WalletPresenter(AppCompatActivity context, WalletView view) {
        this.context = context;
        this.view = view;
        ((WalletActivity) view).presenter = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, onResult and buildAdapterList return without touching the activity.
        this.context = null;
    }

    @Override
    public void onResult(int result) {
        LogUtils.logInfo(logTag, ListAppender.append("sATtyks ctrnsaa", new StringBuilder(), result));
        if (context == null) {
            return;
        }

        switch (result) {
            case 1:
                // An empty list is never cached, so an earlier disk copy is not overwritten with
                // nothing.
                if (allWalts == null || allWalts.size() == 0) {
                    break;
                }
                ListCache.cacheWalts(allWalts);

                String json = JsonUtils.toJsonOrEmpty(allWalts);
                if (!TextUtils.isEmpty(json) && context != null) {
                    DiskCache diskCache = DiskCache.getInstance(context.getApplicationContext());
                    // The cache key depends on TranRouter.instance.readyForSession; case 2 makes
                    // the same choice, so reads use the slot that was written.
                    diskCache.put(TranRouter.instance.readyForSession ? AppUtils.unscramble("w_ghs_abeutcalecd") : AppUtils.unscramble("w_eclhcasat"), json);
                    LogUtils.logInfo(logTag, AppUtils.unscramble("sc s fahheeinvcia"));
                }
                break;

            case 2:
                // The disk copy is read only when memory holds no wallets. If parsing fails,
                // allWalts keeps its previous value because the assignment never happens.
                if (allWalts == null || allWalts.size() == 0) {
                    DiskCache diskCache = DiskCache.getInstance(context.getApplicationContext());
                    String json1 = diskCache.get(TranRouter.instance.readyForSession ? AppUtils.unscramble("w_ghs_abeutcalecd") : AppUtils.unscramble("w_eclhcasat"));
                    if (!TextUtils.isEmpty(json1)) {
                        try {
                            LogUtils.logInfo(logTag, AppUtils.unscramble("lcoc daeah"));
                            allWalts = JsonUtils.fromJsonArray(Walts.class, json1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onStateChanged(int state) {
        LogUtils.logInfo(logTag, ListAppender.append("aTi ainnchFksyss", new StringBuilder(), state));
        switch (state) {
            // State 2 rebuilds the rows from whatever allWalts currently holds.
            case 2:
                buildAdapterList();
                break;
        }
    }

    public void buildAdapterList() {
        // A list that arrives after onDestroy builds nothing, as in onResult.
        if (context == null) {
            return;
        }
        // With no wallets, displayList keeps its previous contents, and the adapter below is still
        // rebuilt from them.
        if (allWalts == null || allWalts.isEmpty() == true) {
        } else {
            // The list is cleared first so that repeated builds do not duplicate rows.
            displayList.clear();
            for (Walts wallet : allWalts) {
                TranRouter router = TranRouter.instance;
                String token = yapTranToken;
                TranOption option = TranOption.WALTS;
                String code = wallet.getCode();
                TranRouter.Session session;
                // The session lookup is done while holding the router instance's monitor.
                synchronized (router) {
                    session = router.sessions.get(token);
                }
                String tranType;
                TranOdr odr;
                if (session != null && (odr = session.odr) != null) {
                    tranType = odr.getTranType(option, code);
                } else {
                    tranType = null;
                }
                // A wallet without a transaction type is skipped, and the remaining wallets are
                // still checked.
                if (TextUtils.isEmpty(tranType)) {
                    continue;
                }
                // A wallet is shown only if it is enabled and PayChannel.supports accepts its
                // transaction type, option and code.
                if (wallet.isEnable() && PayChannel.supports(tranType, option, wallet.getCode())) {
                    displayList.add(wallet);
                }
            }
            // The header is added only when at least one wallet passed; inserting at index 0 puts
            // it first, with the string resource in upper case.
            if (!displayList.isEmpty()) {
                String tme = context.getString(R.string.tme);
                displayList.add(0, new HeaderListData(tme.toUpperCase()));
            }
        }

        // An adapter is set even for an empty list; the activity becomes its listener and the
        // loading indicator is hidden.
        if (view != null) {
            HeaderListAdapter adapter = new WaltsAdapter(displayList);
            adapter.listener = ((WalletActivity) view);
            ((WalletActivity) view).recyclerView.setAdapter(adapter);
            ((BaseActivity) view).hideLoading();
        }
    }
}
