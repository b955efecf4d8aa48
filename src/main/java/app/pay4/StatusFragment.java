package app.pay4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normetra.app.live.R;

import fragments.PageFragment;

/**
 * PaymentActivity's result page: the outcome of the order's payment and the order id. The activity
 * sets orderId once, then a status for each result (a billing error is FAILED_ERROR1, a failed
 * payment FAILED_ERROR2) and rebinds the view.
 */
public class StatusFragment extends PageFragment {
    public enum Status {
        SUCCESSFUL,
        PENDING,
        FAILED_ERROR1,
        FAILED_ERROR2
    }

    public String orderId;
    public Status status;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_status, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
    }

    /**
     * Shows the current status. The activity calls this before the fragment is first shown, when
     * it has no view yet; onViewCreated binds it then.
     */
    public final void bindView(View view) {
        if (view == null || status == null) {
            return;
        }
        int text;
        switch (status) {
            case SUCCESSFUL:
                text = R.string.pay_status_successful;
                break;
            case PENDING:
                text = R.string.pay_status_pending;
                break;
            default:
                text = R.string.pay_status_failed;
                break;
        }
        ((TextView) view.findViewById(R.id.pay_status_text)).setText(text);
        ((TextView) view.findViewById(R.id.pay_status_order)).setText(getString(R.string.pay_status_order, orderId));
    }
}
