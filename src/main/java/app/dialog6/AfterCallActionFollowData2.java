package app.dialog6;

import android.app.Activity;

/**
 * The after-call screen that hosts AfterCallDialog; flag holds the screen's launch flag, which
 * ClickDispatcher reads before it dismisses the dialog.
 */
public class AfterCallActionFollowData2 extends Activity {
    public static int flag;
}
