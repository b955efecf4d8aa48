/*
 * Routes a click to one of three actions picked by the integer type given at construction, casting
 * the untyped payload and the callback object to whatever that action needs. Type 0 reports a path
 * for the payload string to analytics and dismisses the dialog. Type 1 flips a stored boolean from
 * an image view, mirrors it in the view's selected state and in the hosting window's secure flag,
 * then shows a toast and posts a SecureModeEvent. Every other type tells an OrderPayListener the
 * payment was cancelled and closes the dialog. Type, payload and callback must match, or the casts
 * throw ClassCastException.
 */
package app.ui5;

import app.login.phone.LoginActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.analytics4.AnalyticsReporter;
import app.debug.DebugDialogs;
import app.events.SecureModeEvent;
import app.events5.EventBus;
import app.pay2.OrderPayListener;
import app.settings2.PrefStore;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or any other value for the payment-cancel path.
     */
    public final int type;

    public final Object payload;

    /**
     * Typed as KeyEvent.Callback so one field can carry either a Dialog or an ImageView, since
     * both implement it; each branch casts it back.
     */
    public final KeyEvent.Callback view;

    public ClickDispatcher(int i, KeyEvent.Callback callback, Object obj) {
        this.type = i;
        this.payload = obj;
        this.view = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        KeyEvent.Callback callback = this.view;
        switch (i) {
            case 0:
                String str = (String) obj;
                Dialog dialog = (Dialog) callback;
                int i2 = LoginActivity.zeroCode;
                AnalyticsReporter.reportPath(str, AppUtils.unscramble("clacen"));
                dialog.dismiss();
                break;
            case 1:
                ImageView imageView = (ImageView) callback;
                DebugDialogs debugDialogs = DebugDialogs.instance;
                // The preference defaults to false, so the first click when nothing is stored
                // writes and shows true.
                boolean z = !PrefStore.getPrefs().getBoolean(AppUtils.unscramble("sntbeol_neahrcsee_"), false);
                imageView.setSelected(z);
                PrefStore.getPrefs().putBoolean(AppUtils.unscramble("sntbeol_neahrcsee_"), z);
                Logger2.log(AppUtils.unscramble("dsae-bq"), AppUtils.unscramble("shetlteE=cownbrehScsain") + z);
                Context context = imageView.getContext();
                // Only an Activity has a window to change; from any other context the preference
                // and selection are still updated, but no window flag, toast or event follows.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    // A true value clears FLAG_SECURE so the window content can be captured; false
                    // adds it back.
                    if (z) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } else {
                        Window window2 = activity.getWindow();
                        if (window2 != null) {
                            window2.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    }
                    ToastUtils.showShort(AppUtils.unscramble("Sn letesaeborchn=E") + z);
                    EventBus eventBus = EventBus.INSTANCE;
                    EventBus.post(new SecureModeEvent(z));
                    break;
                }
                break;
            default:
                OrderPayListener orderPayListener = (OrderPayListener) obj;
                Dialog dialog2 = (Dialog) callback;
                orderPayListener.onPayCancelled();
                dialog2.dismiss();
                break;
        }
    }
}
