/*
 * Reports a failed IntentSender launch back through an ActivityResultRegistry as a canceled result
 * for requestCode, carrying the SendIntentException inside the result intent.
 */
package app.dispatch4;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class IntentSenderRunnable implements Runnable {

    public final ActivityResultRegistry callback;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public IntentSenderRunnable(ActivityResultRegistry callback, int requestCode, IntentSender.SendIntentException exception) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The exception travels in the extra so the receiver can tell a failed send from a plain
        // cancel.
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        // dispatchResult delivers RESULT_CANCELED with this intent to the callback registered
        // under requestCode, so callers receive the failure through their normal result path.
        this.callback.dispatchResult(requestCode, Activity.RESULT_CANCELED, intent);
    }
}
