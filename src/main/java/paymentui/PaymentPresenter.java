package paymentui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.live3.BaseFragment;

/**
 * The outcome page of a transaction (TranStatusActivity): it shows whether the order given by
 * orderId succeeded, failed or was cancelled. The activity sets state and calls render; before the
 * view exists, render does nothing and the view is drawn from state once it is created.
 */
public final class PaymentPresenter extends BaseFragment {

    /** The outcomes the page can show. */
    public enum ViewState {
        SUCCESS,
        FAILED,
        CANCELLED
    }

    public String orderId;
    public ViewState state;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_status, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        render(view);
    }

    /** Shows the outcome in state, with the order id below it; a null view or state shows nothing new. */
    public final void render(View view) {
        if (view == null || state == null) {
            return;
        }
        TextView stateText = view.findViewById(R.id.payment_state);
        TextView orderText = view.findViewById(R.id.payment_order);
        switch (state) {
            case SUCCESS:
                stateText.setText(R.string.payment_success);
                stateText.setTextColor(0xFF2E7D32);
                break;
            case FAILED:
                stateText.setText(R.string.payment_failed);
                stateText.setTextColor(0xFFC62828);
                break;
            default:
                stateText.setText(R.string.payment_cancelled);
                stateText.setTextColor(0xFF616161);
                break;
        }
        orderText.setText(orderId);
    }
}
