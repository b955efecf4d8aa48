package pay.sdk.core.ui.method.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the method-select screen of the pay SDK whose other parts the project holds under
 * pay/ (pay.cardform, pay.flow and the like; the screen's own code is not there, and the payment
 * service is not rebuilt): the payment sheet opens it for an order under request code 10002. It offers no
 * method and answers unpaid: it closes at once with RESULT_CANCELED, handing the order id it was
 * given back to the caller.
 */
public class PayMethodActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (getIntent() != null && getIntent().getExtras() != null) {
            result.putExtras(getIntent().getExtras());
        }
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
