package app.pay.ui.wait;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.chat3.ChatController;
import app.chat3.ChatHolder;
import app.util3.AppUtils;

/**
 * The page that waits while a card payment of an order goes through (PaymentActivity opens it for
 * the card method). Its presenter registers itself through setPresenter and hears the page's
 * lifecycle: started on create, stopped on back, destroyed with the page.
 */
public final class PayWaitActivity extends AppCompatActivity implements ChatHolder<ChatController> {
    public ChatController presenter;

    /** Opens the page for the order, with the request code of the other pay-method pages (10001). */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, PayWaitActivity.class);
        intent.putExtra(AppUtils.unscramble("odIdr"), orderId);
        activity.startActivityForResult(intent, 10001);
    }

    public final void setPresenter(ChatController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
