/*
 * Shows the net-banking bank list for one payment order and starts a payment for the bank the user
 * taps. onCreate reads the order id from the intent and sets the header to the order amount. It
 * then resolves the pay channel from the order's NB transaction type and fills the presenter with
 * copies of the cached popular and full bank lists, keyed by the channel label; when both are
 * empty it shows loading and fetches instead. The NbListPresenter in presenter holds the shared
 * state (order id, channel, lists, context, view) that the click, back and destroy handlers read
 * later. Each failed lookup logs an error and finishes the activity.
 */
package app.pay.netbanking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import app.core3.LogUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.installed.BasePresenter;
import app.ralvivan.NbListAction;
import app.ralvivan.NbListCallback;
import app.ralvivan.NbListPresenter;
import app.ralvivan.NbListView;
import app.pay.channel.PayChannel;
import pay.tran.TranRequest;
import app.pay5.PaymentHandler;
import app.pay7.ListCache;
import app.pay7.OrderEventReporter;
import app.payment.TranRouter;
import app.ui.list2.HeaderListAdapter;
import app.util3.AppUtils;
import payment2.OrderListRequest;
import ui.base.BaseActivity;
import ui.base.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NetBankingActivity extends ListActivity implements NbListView, HeaderListAdapter.ItemClickCallback<NBModel> {

    public static final int DEFAULT_INDEX = 0;

    /** Opens the bank list for the order, as the card chooser does (request code 10001). */
    public static void start(android.app.Activity activity, String orderId) {
        Intent intent = new Intent(activity, NetBankingActivity.class);
        intent.putExtra(AppUtils.unscramble("odIdr"), orderId);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Created in onCreate only when still null, and cast to NbListPresenter by every handler, so
     * any presenter placed here must be of that type.
     */
    public BasePresenter presenter;

    @Override
    public final int getTitleId() {
        return R.string.tmc;
    }

    @Override
    public final void onItemClick(HeaderListData body) {
        // The cast expects the adapter to hand back NBModel items; any other HeaderListData type
        // throws ClassCastException here.
        NBModel nbModel = (NBModel) body;
        if (null != presenter) {
            NbListPresenter nbListPresenter = (NbListPresenter) presenter;
            // Taps are ignored until onCreate has stored a non-empty order id.
            if (!TextUtils.isEmpty(nbListPresenter.tranOrderId)) {
                String name = nbModel.getName();
                String code = nbModel.getCode();
                String icon = nbModel.getIcon();
                TranOption option = TranOption.NB;
                // A payment sent from a page that the pay list opened, as the card input page's are.
                OrderEventReporter.ReportInfo.ReportKind mode = OrderEventReporter.ReportInfo.ReportKind.DOUBLE;
                // The request carries the tapped bank's name, code and icon with the NB option,
                // and is attached to the current order with an NbListAction that wraps the same
                // presenter.
                new TranRequest.FullTranRequest(name, code, option, mode, icon)
                        .attach(nbListPresenter.tranOrderId, new NbListAction(nbListPresenter), nbListPresenter.context);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The parent handling runs first; the back event is then reported for this order under the
        // NB_LIST scene, but only if the presenter has a context.
        super.onBackPressed();
        if (null != presenter) {
            NbListPresenter nbListPresenter = (NbListPresenter) presenter;
            AppCompatActivity context = nbListPresenter.context;
            if (null != context) {
                OrderEventReporter.reportFcOrder(context, nbListPresenter.tranOrderId, OrderEventReporter.Scene.NB_LIST);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter set before onCreate is kept rather than replaced.
        if (null == presenter) {
            presenter = new NbListPresenter(this, this);
        }
        NbListPresenter nbListPresenter = (NbListPresenter) presenter;
        Intent intent = getIntent();
        if (null != intent) {
            // Reads the extra under the same key that start() writes; a launch without it leaves
            // tranOrderId null.
            nbListPresenter.tranOrderId = intent.getStringExtra(AppUtils.unscramble("odIdr"));
        }
        // finish() does not leave onCreate, so the steps below still run with the null id.
        if (null == nbListPresenter.tranOrderId) {
            LogUtils.logError(nbListPresenter.logger, AppUtils.unscramble("md nda rnlnotc olIu"));
            NbListView listView = nbListPresenter.view;
            if (null != listView) {
                ((NetBankingActivity) listView).finish();
            }
        }
        NbListView titleView = nbListPresenter.view;
        if (null != titleView) {
            // The header shows the amount TranRouter holds for this order id.
            String title = TranRouter.instance.getAmount(nbListPresenter.tranOrderId);
            ((ListActivity) titleView).setHeaderTitle(title);
        }
        // Each creation starts from a fresh, empty item list.
        nbListPresenter.items = new LinkedList<>();
        TranOdr tranOdr = TranRouter.instance.getOrder(nbListPresenter.tranOrderId);
        ArrayList<NBModel> banks = null;
        // Three checks run in order: the order must exist, it must have a non-empty NB transaction
        // type, and that type must map to a PayChannel. The first check to fail logs and finishes,
        // and user is then not assigned.
        if (null == tranOdr) {
            String message = AppUtils.unscramble("itd ,ict ruiAyasfti  irl nnnlthnisiOv");
            NbListView listView = nbListPresenter.view;
            if (null != listView) {
                ((NetBankingActivity) listView).finish();
            }
            LogUtils.logError(nbListPresenter.logger, message);
        } else {
            String tranType = tranOdr.getTranType(TranOption.NB, null);
            if (TextUtils.isEmpty(tranType)) {
                String message = AppUtils.unscramble("ityslnAitT  hv elstaniypfi  rint,uciin");
                NbListView listView = nbListPresenter.view;
                if (null != listView) {
                    ((NetBankingActivity) listView).finish();
                }
                LogUtils.logError(nbListPresenter.logger, message);
            } else {
                nbListPresenter.user = PayChannel.findChannel(tranType);
                if (null == nbListPresenter.user) {
                    String message = AppUtils.unscramble("imTmslnAitnpnf tTe itipusyylcriiIiah  nl v,");
                    NbListView listView = nbListPresenter.view;
                    if (null != listView) {
                        ((NetBankingActivity) listView).finish();
                    }
                    LogUtils.logError(nbListPresenter.logger, message);
                }
            }
        }
        if (null != presenter) {
            // Without a context, neither the lists nor the query report below are set up.
            if (null != nbListPresenter.context) {
                PaymentHandler payChannel = nbListPresenter.user;
                // The channel label keys both caches and the channel tag is the list path; both
                // are null when no channel was found, which skips the cache reads and leaves both
                // lists null.
                String channelKey = null != payChannel ? payChannel.getLabel() : null;
                PaymentHandler pathChannel = nbListPresenter.user;
                String listPath = null != pathChannel ? pathChannel.getTag() : null;
                // copy the cached lists so the screen works on its own instances
                ArrayList<NBModel> popularBanks = null;
                if (!TextUtils.isEmpty(channelKey)) {
                    HashMap popularBankMap = ListCache.popularListsByKey;
                    // Iteration runs while holding the shared map's monitor.
                    synchronized (popularBankMap) {
                        List<NBModel> cached = (List<NBModel>) popularBankMap.get(channelKey);
                        if (null != cached) {
                            // popularBanks stays null when the key has no entry; an entry of three
                            // models gives three new NBModel copies.
                            popularBanks = new ArrayList<>();
                            for (NBModel model : cached) {
                                popularBanks.add(new NBModel(model));
                            }
                        }
                    }
                }
                nbListPresenter.popularList = popularBanks;
                if (!TextUtils.isEmpty(channelKey)) {
                    HashMap bankMap = ListCache.allListsByKey;
                    synchronized (bankMap) {
                        // banks is assigned only when the full-list cache has an entry, so it
                        // stays null otherwise rather than becoming an empty list.
                        ArrayList<NBModel> copies = new ArrayList<>();
                        List<NBModel> cached = (List<NBModel>) bankMap.get(channelKey);
                        if (null != cached) {
                            for (NBModel model : cached) {
                                copies.add(new NBModel(model));
                            }
                            banks = copies;
                        }
                    }
                }
                nbListPresenter.allList = banks;
                // Only when neither list has items does the screen show loading and fetch; if
                // either list has items, the list is built from the copies at once.
                if (!NbListPresenter.hasItems(nbListPresenter.popularList) && !NbListPresenter.hasItems(nbListPresenter.allList)) {
                    NbListView loadingView = nbListPresenter.view;
                    if (null != loadingView) {
                        ((BaseActivity) loadingView).showLoading();
                    }
                    // With no list path there is nothing to fetch, so task 2 reads the disk cache at once.
                    if (TextUtils.isEmpty(listPath)) {
                        nbListPresenter.startTask(2, true);
                    } else {
                        TranRouter paymentHandler = TranRouter.instance;
                        TranOdr order = paymentHandler.getOrder(nbListPresenter.tranOrderId);
                        // The order is fetched again from TranRouter and sent with the list path
                        // and TranRouter's ready value; NbListCallback gets the reply on the same
                        // presenter.
                        OrderListRequest.create(nbListPresenter.context, order, listPath, paymentHandler.ready,
                                new NbListCallback(nbListPresenter)).execute();
                    }
                } else {
                    nbListPresenter.rebuildList();
                }
            }
        }
        if (null != presenter) {
            AppCompatActivity context = nbListPresenter.context;
            if (null != context) {
                // The query report runs on every creation that has a context, including ones where
                // a check above already called finish().
                OrderEventReporter.reportFcQuery(context, nbListPresenter.tranOrderId, OrderEventReporter.Scene.NB_LIST);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // The presenter is told the screen is gone after the parent's teardown.
            presenter.onFinished();
        }
    }
}
