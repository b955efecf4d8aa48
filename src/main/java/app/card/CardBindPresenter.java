/*
 * Drives the card input screen for one order in either add mode or edit mode, where edit mode
 * means cardType is 1. handleIntent runs first: it reads the order id, the mode and, in edit mode,
 * the saved card, then lays out the screen. updateSubmitState and submitCard apply the same
 * per-mode validation, and submitCard attaches a card request to the order id. deleteCard sends a
 * delete request for the saved card, while sendCode and resendCode only report order events.
 * onFinished drops the activity reference, after which submitCard logs and returns.
 */
package app.card;

import app.payment.card.CardInputActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import payment2.DeleteCardRequest;

import ui.base.BaseActivity;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

import app.pay7.ListCache;
import app.pay7.OrderEventReporter;

import androidx.appcompat.app.AppCompatActivity;

import game.events.BaseGameDispatcher;

import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.network.RequestParams;
import app.http2.Callback2;
import app.http2.PayUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.core3.LogUtils;

import app.payment.TranRouter;

import pay.tran.TranRequest;

import app.util3.AppUtils;

/**
 * The host passed in must be a CardInputActivity, since the constructor and most methods cast the
 * view to it or to BaseActivity.
 */
public final class CardBindPresenter implements CardBindView {

    public final LogUtils.TruncatedTag logger;
    public final CardBindHost view;

    /**
     * Set to null by onFinished; submitCard and deleteCard check it and stop when it is gone.
     */
    public AppCompatActivity context;
    public String orderId;
    /**
     * 1 selects edit mode; any other value, including the default 2, is add mode.
     */
    public int cardType;
    /**
     * Saved card being edited; it is only read from the intent in edit mode and otherwise stays
     * null.
     */
    public Card card;

    /**
     * Registers itself on the activity so the view's events reach this presenter; a host that is
     * not a CardInputActivity throws ClassCastException here.
     */
    public CardBindPresenter(AppCompatActivity ctx, CardBindHost v) {
        this.logger = new LogUtils.TruncatedTag(AppUtils.unscramble("CrtdnPreserea"));
        this.cardType = 2;

        this.context = ctx;
        this.view = v;
        // 将自身注入 View，形成 View<->Presenter 双向引用
        ((CardInputActivity) v).presenter = this;
    }

    /**
     * A null intent keeps the current order id, mode and card, and only the screen setup below
     * runs.
     */
    @Override
    public final void handleIntent(Intent intent) {
        CardBindHost v = this.view;

        if (intent != null) {
            // 缺少订单号时直接关闭页面
            orderId = intent.getStringExtra(AppUtils.unscramble("odIdr"));
            if (TextUtils.isEmpty(orderId)) {
                String msg = AppUtils.unscramble("o nurnnIo! d actldl");
                LogUtils.logError(logger, msg);
                if (v != null) {
                    Activity a = (CardInputActivity) v;
                    a.finish();
                }
                return;
            }
            cardType = intent.getIntExtra(AppUtils.unscramble("anciot"), 2);
            // The card extra is read only in edit mode, so a card sent in add mode is ignored.
            if (isEditMode()) {
                card = (Card) intent.getParcelableExtra(AppUtils.unscramble("card"));
            }
        }

        if (v != null) {
            // Edit mode without a card falls through to the add-mode layout below.
            if (isEditMode()) {
                Card edit = card;
                if (edit != null) {
                    String masked = edit.getMaskedCard();

                    // In the edit layout only the masked number, which is disabled, and the CVV
                    // field stay in use; holder name, expiry and the error line are hidden and
                    // focus moves to CVV.
                    CardInputActivity a = (CardInputActivity) v;
                    a.findViewById(R.id.jj1).setVisibility(View.GONE);
                    a.holderNameField.setVisibility(View.GONE);
                    a.cardNumberError.setVisibility(View.GONE);
                    a.expiryView.setVisibility(View.GONE);
                    a.cancelButton.setVisibility(View.VISIBLE);
                    a.submitButton.setText(R.string.nry);
                    a.cardNumberView.setText(masked);
                    a.cardNumberView.setEnabled(false);
                    a.cvvField.requestFocus();
                    TextView statusView = a.statusView;
                    if (statusView != null) {
                        statusView.setText(R.string.tak);
                    }
                    return;
                }
            }

            CardInputActivity a = (CardInputActivity) v;
            a.cardNumberView.setEnabled(true);
            TextView statusView = a.statusView;
            if (statusView != null) {
                statusView.setText(R.string.tmj);
            }
        }
    }

    /**
     * Only reports a query event for the order, tagged EDIT or ADD by the current mode.
     */
    @Override
    public final void resendCode() {
        if (isEditMode()) {
            OrderEventReporter.reportFcQuery(this.context, orderId, OrderEventReporter.CardAction.EDIT);
        } else {
            OrderEventReporter.reportFcQuery(this.context, orderId, OrderEventReporter.CardAction.ADD);
        }
    }

    @Override
    public final void onFinished() {
        this.context = null;
    }

    @Override
    public final void submitCard(String holderName, String number, String expiryMonth, String expiryYear, String cvv) {
        AppCompatActivity ctx = context;
        LogUtils.TruncatedTag tag = logger;
        if (ctx == null) {
            String msg = AppUtils.unscramble("st ,i uaitnmfcuC yrvbAitlaildl");
            LogUtils.logError(tag, msg);
            return;
        }

        TranRouter router = TranRouter.instance;
        TranOdr order = router.getOrder(orderId);
        if (order != null) {
            order.isRealPhone();
        }

        boolean edit = isEditMode();
        TranRequest.CardTranRequest req = null;

        // Edit path needs only a valid number and CVV plus a non-empty saved card id; expiry and
        // holder name go in as null and the card id travels in pin. Edit mode with no card uses
        // the add-mode check instead.
        if (edit && card != null) {
            String cardId = card.getCardId();
            if (PayUtils.isValidCardNumber(number) && !TextUtils.isEmpty(cardId) && PayUtils.isValidCvv(cvv)) {
                String cid = card.getCardId();
                TranRequest.CardTranRequest cardReq = new TranRequest.CardTranRequest(number, null, null, null, cvv);
                cardReq.pin = cid;
                req = cardReq;
            }
        } else if (PayUtils.isValidCardInfo(number, holderName, expiryYear, expiryMonth, cvv)) {
            TranRequest.CardTranRequest cardReq = new TranRequest.CardTranRequest(number, expiryYear, expiryMonth, holderName, cvv);
            cardReq.pin = null;
            req = cardReq;
        } else {
            LogUtils.logError(tag, AppUtils.unscramble("Cieafonr  dorrr"));
        }

        // Edit-mode input that fails validation reaches here with req still null and returns
        // without logging.
        if (req != null) {
            final CardBindHost v = view;
            // On release the screen shows loading; on reset it closes with result code 20002,
            // distinct from the 20001 used after deletion.
            BaseGameDispatcher adapter = new BaseGameDispatcher(0) {
                @Override
                public final void onReset() {
                    if (v != null) {
                        Activity a = (CardInputActivity) v;
                        a.setResult(20002);
                        a.finish();
                    }
                }

                @Override
                public final void release() {
                    if (v != null) {
                        BaseActivity a = (BaseActivity) v;
                        a.showLoading();
                    }
                }
            };
            req.attach(orderId, adapter, context);
        }
    }

    public final boolean isEditMode() {
        return cardType == 1;
    }

    /**
     * Mirrors the validation in submitCard, so the button is enabled exactly when submitCard would
     * build a request; keep the two in step when changing either.
     */
    @Override
    public final void updateSubmitState(String holderName, String number, String expiryMonth, String expiryYear, String cvv) {
        CardBindHost v = view;
        if (v == null) {
            return;
        }

        boolean enable = true;
        if (isEditMode() && card != null) {
            Card edit = card;
            String cardId = edit.getCardId();
            if (!PayUtils.isValidCardNumber(number) || TextUtils.isEmpty(cardId) || !PayUtils.isValidCvv(cvv)) {
                enable = false;
            }
        } else if (!PayUtils.isValidCardInfo(number, holderName, expiryYear, expiryMonth, cvv)) {
            enable = false;
        }

        CardInputActivity a = (CardInputActivity) v;
        a.submitButton.setEnabled(enable);
    }

    /**
     * Needs a known order with a phone number, a saved card and a live activity; if any is missing
     * it returns without showing loading or calling back.
     */
    @Override
    public final void deleteCard() {
        TranRouter router = TranRouter.instance;
        TranOdr order = router.getOrder(orderId);

        String phone = null;
        if (order != null) {
            phone = order.getPhoneNumber();
        }

        if (order == null || card == null || context == null || TextUtils.isEmpty(phone)) {
            return;
        }

        CardBindHost v = view;
        if (v != null) {
            BaseActivity a = (BaseActivity) v;
            a.showLoading();
        }

        AppCompatActivity ctx = context;
        String cardId = card.getCardId();
        String payId = TranOdr.TRAN_TYPE.FC;
        String mid = order.getMid();
        boolean ready = router.ready;

        // Both outcomes clear the pending list, hide loading and close the screen with result
        // 20001, so the caller gets the same code whether the delete succeeded or failed; only the
        // log line differs.
        Callback2<DeleteCardResponse> callback = new Callback2<DeleteCardResponse>() {
            @Override
            public final void onSuccess(DeleteCardResponse o) {
                DeleteCardResponse response = o;
                if (response != null) {
                    if (response.isSuc()) {
                        LogUtils.logInfo(logger, AppUtils.unscramble("dedclace sreuc sste"));
                    } else {
                        LogUtils.logError(logger, AppUtils.unscramble("dedolare :rerc E tr") + response.getMsg());
                    }
                }
                // The list is reached through a static field, so it is cleared while holding its
                // own lock.
                ArrayList pend = ListCache.pendingWalts;
                synchronized (pend) {
                    pend.clear();
                }
                CardBindHost cb = view;
                if (cb != null) {
                    CardInputActivity cia = (CardInputActivity) cb;
                    cia.setResult(20001);
                    cia.hideLoading();
                    cia.finish();
                }
            }

            @Override
            public final void onError(Exception e) {
                if (e != null) {
                    LogUtils.logError(logger, AppUtils.unscramble("dedesl: ooieasal e nucFrenprtRe") + e.getMessage());
                } else {
                    LogUtils.logError(logger, AppUtils.unscramble("dedesllaRer nFe nesuoeorcpita"));
                }
                ArrayList pend = ListCache.pendingWalts;
                synchronized (pend) {
                    pend.clear();
                }
                CardBindHost cb = view;
                if (cb != null) {
                    CardInputActivity cia = (CardInputActivity) cb;
                    cia.setResult(20001);
                    cia.hideLoading();
                    cia.finish();
                }
            }
        };

        int code = DeleteCardRequest.DEFAULT_TYPE;
        RequestParams request = new RequestParams<>();
        String headerLanguage = HttpRequest.keyAppName;
        // Router readiness decides which host goes into baseUrl; path always carries the yap
        // requests' shared path.
        if (ready) {
            request.baseUrl = HttpRequest.keyAppId;
            request.path = headerLanguage;
        } else {
            request.baseUrl = HttpRequest.keySecret;
            request.path = headerLanguage;
        }
        request.callback = new Callback2Adapter<>(callback);

        // TreeMap keeps the parameters sorted by key; they become the request's headers, and mid
        // is added only when the order has one.
        TreeMap params = new TreeMap();
        params.put(AppUtils.unscramble("p_eerunonbhm"), phone);
        params.put(AppUtils.unscramble("ci_drda"), cardId);
        params.put(AppUtils.unscramble("py_yteap"), payId);
        if (!TextUtils.isEmpty(mid)) {
            params.put(AppUtils.unscramble("mdi"), mid);
        }
        request.headers = params;

        // The shared path value is also passed to the request constructor.
        DeleteCardRequest cardRequest = new DeleteCardRequest(ctx, request, headerLanguage);
        cardRequest.execute();
    }

    /**
     * Only reports an order event for the order, tagged EDIT or ADD by the current mode.
     */
    @Override
    public final void sendCode() {
        if (isEditMode()) {
            OrderEventReporter.reportFcOrder(context, orderId, OrderEventReporter.CardAction.EDIT);
        } else {
            OrderEventReporter.reportFcOrder(context, orderId, OrderEventReporter.CardAction.ADD);
        }
    }
}
