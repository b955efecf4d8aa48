/*
 * Reacts to one broadcast action by applying the status bar texts again and refreshing
 * ActivityStack. NotificationStrings creates it and NimSdkInitializer registers it with the same
 * action string.
 */
package app.call2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util3.ActivityStack;
import app.util3.AppUtils;

/**
 * Refreshes the notification strings when the registered broadcast arrives.
 */
public final class StatusBarReceiver extends BroadcastReceiver {

    public final NotificationStrings outer;

    public StatusBarReceiver(final NotificationStrings outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String recievedactionName = intent.getAction();

        // Only this one action triggers work; every other intent is ignored.
        if (recievedactionName.equals(AppUtils.unscramble(
                "aitanAHDdniCAdntLG.cEntOroN.ELei.Co_"))) {
            outer.getClass();
            // The update goes through the static method; the outer reference itself is not used
            // for it.
            NotificationStrings.updateStatusBarStrings();
            ActivityStack.instance.getClass();
            // Runs after the strings are updated.
            ActivityStack.refresh();
        }
    }
}
