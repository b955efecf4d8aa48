/*
 * Receives the card-list response for CardBindPresenter. On success it reverses the returned
 * cards, stores them in the presenter's list and replaces the shared pending cache with copies. A
 * failed or non-success response leaves the presenter's cards as they were. Either way the
 * presenter then renders the list.
 */
package app.pay6;

import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.network.response.CardListResponse;

import app.util3.AppUtils;

import app.core3.LogUtils;

import app.http2.Callback2;

import app.pay7.ListCache;

import java.util.ArrayList;
import java.util.Collections;

public final class CardListCallback implements Callback2<CardListResponse> {

    public final CardBindPresenter presenter;

    public CardListCallback(CardBindPresenter listener) {
        presenter = listener;
    }

    @Override
    public void onSuccess(CardListResponse err) {
        CardListResponse response = err;
        if (response != null) {
            if (response.isSuc() && response.getCardList() != null) {
                LogUtils.logInfo(presenter.logTag, AppUtils.unscramble("cssrcae : dcsu") + response.getCardList().size());
                // The reversal changes the response's own list in place, so the presenter gets the
                // cards last-first; e.g. A, B, C are stored as C, B, A.
                Collections.reverse(response.getCardList());
                presenter.cards.clear();
                presenter.cards.addAll(response.getCardList());
                // Copies go into the cache under its lock, so later requestCards calls serve these
                // cards without another request.
                synchronized (ListCache.pendingWalts) {
                    ListCache.pendingWalts.clear();
                    for (Card card : (ArrayList<Card>) presenter.cards) {
                        ((ArrayList) ListCache.pendingWalts).add(new Card(card));
                    }
                }
            } else {
                LogUtils.logError(presenter.logTag, AppUtils.unscramble("cE  :rdrrrao") + response.getMsg());
            }
        }
        // Runs even for a null response, so the loading indicator is hidden after every reply.
        presenter.showCardList();
    }

    @Override
    public void onError(Exception err) {
        Exception e = err;
        if (e != null) {
            LogUtils.logError(presenter.logTag, AppUtils.unscramble("copFrreee nunaasdlosi:R ") + e.getMessage());
        } else {
            LogUtils.logError(presenter.logTag, AppUtils.unscramble("copFr oirslnedaeaeRsun"));

        }
        presenter.showCardList();
    }
}
