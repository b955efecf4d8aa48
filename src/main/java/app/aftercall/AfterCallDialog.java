package app.aftercall;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that the after-call screen shows; ClickDispatcher's close click dismisses it while
 * its screen is not finishing.
 */
public class AfterCallDialog extends Dialog {
    public AfterCallDialog(Context context) {
        super(context);
    }
}
