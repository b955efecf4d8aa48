/*
 * Drives a card-choosing screen for one order. handleIntent looks the order up by the id in the
 * intent, then either sets the title or closes the screen. requestCards fills the card list from
 * the shared pending cache or from a network request, and showCardList renders a header, the cards
 * and an add-card entry. The host activity, the order and the card list are state shared with
 * CardListCallback, which writes into the list before calling showCardList again. handleIntent
 * must run before requestCards, which returns early while the order is null, and after onFinished
 * clears the host, requestCards does nothing.
 */
package app.pay6;

import app.ui.cardchooser.CardChooserActivity;

import android.content.Intent;
import android.text.TextUtils;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.util3.AppUtils;

import app.core3.LogUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.network.RequestParams;

import app.payment.TranRouter;

import app.pay7.ListCache;
import app.pay7.OrderEventReporter;

import app.ui.list2.CardListAdapter;
import app.ui.list2.HeaderListAdapter;

import payment2.CardListRequest;

import java.util.ArrayList;
import java.util.TreeMap;

import ui.base.BaseActivity;
import ui.base.ListActivity;

public final class CardBindPresenter implements TranContract {

    public final LogUtils.TruncatedTag logTag = new LogUtils.TruncatedTag(AppUtils.unscramble("CpPnroedrrnasiteeOt"));

    /**
     * Cleared by onFinished, so every use is guarded by a null check.
     */
    public AppCompatActivity host;

    public final BindView view;
    public TranOdr tranOdr;
    /**
     * Raw list of Card objects, filled either from the cache here or by CardListCallback;
     * showCardList places them between the header and the add-card entry.
     */
    public final ArrayList cards = new ArrayList();
    public String orderId;


    /**
     * The view must be a CardChooserActivity, because the cast below stores this presenter in its
     * presenter field so the screen can call back.
     */
    public CardBindPresenter(AppCompatActivity context, BindView view) {
        host = context;
        this.view = view;

        ((CardChooserActivity) view).presenter = this;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent leaves the earlier orderId and tranOdr in place, so the check below
        // decides on whatever they already held.
        if (intent != null) {
            orderId = intent.getStringExtra(AppUtils.unscramble("odIdr"));
            tranOdr = TranRouter.instance.getOrder(orderId);
        }
        boolean badData = false;
        // A missing id and an id that TranRouter has no order for are treated alike, logging an
        // error and closing the screen.
        if (orderId == null || tranOdr == null) {
            badData = true;
        }
        if (badData) {
            LogUtils.logError(logTag, AppUtils.unscramble("md nda rnlnOtc olIu"));
            if (view != null) {
                ((CardChooserActivity) view).finish();
            }
        } else {
            if (view != null) {
                // The screen title is the order's transaction amount string.
                String title = tranOdr.getTranAmt();
                ((ListActivity) view).setTitle(title);
            }
        }
    }

    @Override
    public void onPageShow() {
        if (host != null) {
            // Showing and hiding the page report the same order id with the same label, through
            // two different reporter calls.
            OrderEventReporter.reportFcQuery(host, orderId, OrderEventReporter.Label.EN);
        }
    }

    @Override
    public void onFinished() {
        host = null;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void onPageHide() {
        if (host != null) {
            OrderEventReporter.reportFcOrder(host, orderId, OrderEventReporter.Label.EN);
        }
    }

    @Override
    public void requestCards() {
        if (view == null) {
            return;
        }
        if (host == null) {
            return;
        }
        if (tranOdr == null) {
            return;
        }

        // Orders without a real phone, or with an empty phone number, skip any lookup and render
        // whatever cards already holds.
        if (!tranOdr.isRealPhone()) {
            showCardList();
            return;
        }

        String phoneNumber = tranOdr == null ? null : tranOdr.getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            showCardList();
            return;
        }

        final ArrayList caches = new ArrayList();
        // Each cached card is copied under the cache's lock, the same lock CardListCallback takes
        // while refilling it, so the list cannot change mid-copy.
        synchronized (ListCache.pendingWalts) {
            for (Card card : (ArrayList<Card>) (ArrayList) ListCache.pendingWalts) {
                caches.add(new Card(card));
            }
        }
        // A non-empty cache replaces cards and renders at once with no request; e.g. two cached
        // cards give header, two cards and the add-card entry.
        if (caches.size() > 0) {
            LogUtils.logInfo(logTag, AppUtils.unscramble("uoccsadelal chrac  e"));
            cards.clear();
            cards.addAll(caches);
            showCardList();
        } else {
            ((BaseActivity) view).showLoading();
            String phone = phoneNumber;
            String tranType = TranOdr.TRAN_TYPE.FC;
            String mid = tranOdr.getMid();
            // The router's ready flag picks which base URL the request goes to.
            boolean ready = TranRouter.instance.ready;
            CardListCallback callback = new CardListCallback(this);
            RequestParams request = new RequestParams<>();
            // The yap requests' shared path and hosts (WaltsListRequest's); the card list is told
            // apart by its parameters.
            String tag = HttpRequest.keyAppName;
            // the card list comes from a different address once the router is ready
            if (ready) {
                request.baseUrl = HttpRequest.keyDeviceId;
                request.path = tag;
            } else {
                request.baseUrl = HttpRequest.keyToken;
                request.path = tag;
            }
            request.callback = new Callback2Adapter<>(callback);
            // The header map keeps its keys sorted, and the merchant id entry is added only when
            // it is non-empty.
            TreeMap<String, String> params = new TreeMap<>();
            params.put(AppUtils.unscramble("p_eerunonbhm"), phone);
            params.put(AppUtils.unscramble("py_yteap"), tranType);
            if (!TextUtils.isEmpty(mid)) {
                params.put(AppUtils.unscramble("mdi"), mid);
            }
            request.headers = params;
            // The reply lands in CardListCallback, which calls showCardList on success and on
            // error alike, so the loading shown above is hidden either way.
            new CardListRequest(host, request, tag).execute();
        }
    }


    /**
     * Builds a fresh adapter on each call rather than updating the old one, so calling it twice
     * simply replaces the list.
     */
    public void showCardList() {
        if (view != null) {
            ((BaseActivity) view).hideLoading();
        }
        ArrayList list = new ArrayList();
        if (host != null) {
            list.add(new HeaderListData(host.getString(R.string.tm4)));
        }
        if (cards.size() > 0) {
            list.addAll(cards);
        }
        // The last row is a Card marked with setAddCard(true) and named from a string resource,
        // not a card from the cache or the response.
        if (host != null) {
            Card card = new Card();
            card.setAddCard(true);
            card.setName(host.getString(R.string.tm6));
            list.add(card);
        }
        if (view != null) {
            ListActivity activity = (CardChooserActivity) view;
            HeaderListAdapter adapter = new CardListAdapter(list);
            // Row events go to the activity, which is set as the adapter's listener.
            adapter.listener = activity;
            activity.rvList.setAdapter(adapter);
        }
    }
}
