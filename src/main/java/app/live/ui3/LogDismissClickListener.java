/*
 * Click handler that locks the stored view, builds an analytics event with one parameter, flushes
 * it through Logs.Defaults, dismisses the ComboLuckyGiftDialog, and makes the view clickable again
 * after 600 ms through the nested runnable.
 */
package app.live.ui3;

import android.view.View;
import android.widget.ImageView;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;

public final class LogDismissClickListener implements View.OnClickListener {
    public final View $view;
    public final ComboLuckyGiftDialog this$0;

    public LogDismissClickListener(ImageView imageView, ComboLuckyGiftDialog comboLuckyGiftDialog) {
        this.$view = imageView;
        this.this$0 = comboLuckyGiftDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.$view;
        view2.setClickable(false);
        // The parameter value, the event name and the parameter key are all fixed strings, so
        // every click logs the same event.
        String str = AppUtils.unscramble("clseo");
        EventBuilder event = new EventBuilder(AppUtils.unscramble("woo_p_ppnu"));
        event.putParam(AppUtils.unscramble("e_otncneaivt"), str);
        // Logging comes before dismiss, so the event goes out even if dismissing tears the dialog
        // down.
        Logs.Defaults.flush(event, false, 3);
        this.this$0.dismiss();
        // Runs last, so the 600 ms lock begins once both logging and dismissal have been issued.
        view2.postDelayed(new ReenableLogRunnable(view2), 600L);
    }

    public static final class ReenableLogRunnable implements Runnable {
        public final View $view;

        public ReenableLogRunnable(View view) {
            this.$view = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.$view.setClickable(true);
        }
    }
}
