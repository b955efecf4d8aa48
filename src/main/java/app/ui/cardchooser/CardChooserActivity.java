/*
 * Shows a list of cards and, when one is tapped, opens CardInputActivity for the current order. A
 * new-card row passes the value 2 under the second extra; a saved card passes 1 plus the card
 * itself. The presenter is built in onCreate if none was set, reads the launching intent, loads
 * the cards and marks the page shown. onBackPressed marks the page hidden, and onDestroy tells the
 * presenter the flow is finished. When the input screen returns under request 10001, result 20001
 * reloads the list and 20002 closes this screen.
 */
package app.ui.cardchooser;

import app.payment.card.CardInputActivity;
import ui.base.ListActivity;
import app.pay6.BindView;
import app.pay6.CardBindPresenter;
import app.pay6.TranContract;
import app.pay7.OrderEventReporter;
import app.ui.list2.HeaderListAdapter;
import app.live3.FragmentCallback;
import app.util3.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.HeaderListData;

public class CardChooserActivity extends ListActivity implements HeaderListAdapter.ItemClickCallback<Card>, BindView {
    public static final int UNSET_FLAG = 0;
    public TranContract presenter;

    public CardChooserActivity() {
    }

    /**
     * A tap does nothing unless there is both a card and a non-empty order id, so a null presenter
     * or a missing order is ignored. After the input screen is started, a cancel event is reported
     * with the order id, labelled ADD_CARD or SAVED_CARD according to the kind of row tapped.
     */
    @Override
    public final void onItemClick(HeaderListData item) {
        Card card = (Card)item;
        String orderId = presenter != null ? presenter.getOrderId() : null;
        if (card == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        if (card.isAddCard()) {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(this, CardInputActivity.class);
                intent.putExtra(AppUtils.unscramble("odIdr"), orderId);
                intent.putExtra(AppUtils.unscramble("anciot"), 2);
                startActivityForResult(intent, 10001);
            }
            OrderEventReporter.reportFcCancel(this, orderId, OrderEventReporter.ReportLabel.ADD_CARD);
        } else {
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(this, CardInputActivity.class);
                intent.putExtra(AppUtils.unscramble("odIdr"), orderId);
                intent.putExtra(AppUtils.unscramble("anciot"), 1);
                intent.putExtra(AppUtils.unscramble("card"), card);
                startActivityForResult(intent, 10001);
            }
            OrderEventReporter.reportFcCancel(this, orderId, OrderEventReporter.ReportLabel.SAVED_CARD);
        }
    }

    @Override
    public final int getTitleId() {
        return com.normetra.app.live.R.string.nru;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter assigned to the public field before onCreate is kept; otherwise one is built
        // with this activity as both its context and its view.
        if (presenter == null) {
            presenter = new CardBindPresenter(this, this);
        }
        presenter.handleIntent(getIntent());
        if (presenter != null) {
            presenter.requestCards();
        }
        if (presenter != null) {
            presenter.onPageShow();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            presenter.onPageHide();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any other result code under 10001, leave the screen as it is.
        if (requestCode == 10001) {
            if (resultCode == 20001) {
                if (presenter != null) {
                    presenter.requestCards();
                }
            } else if (resultCode == 20002) {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter is reached through its FragmentCallback type; onFinished runs only when a
        // presenter exists.
        FragmentCallback callback = presenter;
        if (callback != null) {
            callback.onFinished();
        }
    }
}
