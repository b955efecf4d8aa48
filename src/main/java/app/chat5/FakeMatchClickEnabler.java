/*
 * Runnable that makes the stored view clickable again; FakeMatchClickListener posts it 600 ms
 * after disabling that view.
 */
package app.chat5;

import android.view.View;

public final class FakeMatchClickEnabler implements Runnable {
    public final View llFakeMatch;

    public FakeMatchClickEnabler(View llFakeMatch) {
        this.llFakeMatch = llFakeMatch;
    }

    @Override
    public final void run() {
        llFakeMatch.setClickable(true);
    }
}
