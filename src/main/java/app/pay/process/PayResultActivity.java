/*
 * Displays the payment result layout for the order passed in the intent and returns to the caller
 * on back or close. Both paths set result code 10002 with the order id in the extras before the
 * default back handling runs. The static block builds a log tag that is never stored.
 */
package app.pay.process;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.base.paysdk.pay.model.PayOrder;

import app.identity.Logger;

import util.StringDecoder;

public class PayResultActivity extends AppCompatActivity {
    public static final int kind = 0;
    public String orderId;

    static {
        new Logger.LogTag(StringDecoder.unscramble("WtyibtiecvA"));
    }

    @Override
    public final void onBackPressed() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.unscramble("oIrdder"), this.orderId);
        data.putExtras(bundle);
        // setResult must come before super.onBackPressed, which finishes the activity; a result
        // set after finishing would not reach the caller.
        setResult(10002, data);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.normetra.app.live.R.layout.p29);
        // The PayOrder extra is dereferenced directly, so this activity relies on the extra being
        // present; its order id is kept for the back result.
        this.orderId = ((PayOrder) getIntent().getParcelableExtra(StringDecoder.unscramble("pdOyrrae"))).getOrderId();
        getIntent().getStringExtra(StringDecoder.unscramble("wrulb_e"));
        AppCompatImageButton closeBtn = (AppCompatImageButton) findViewById(com.normetra.app.live.R.id.k3i);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through onBackPressed, so it returns the same result as the
                    // back key.
                    PayResultActivity.this.onBackPressed();
                }
            });
        }
        FrameLayout container = (FrameLayout) findViewById(com.normetra.app.live.R.id.kkj);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
