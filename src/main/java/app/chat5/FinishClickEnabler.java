/*
 * Runnable that makes the stored view clickable again; FinishClickListener posts it 600 ms after
 * disabling that view.
 */
package app.chat5;

import android.view.View;

public final class FinishClickEnabler implements Runnable {
    public final View tvImplicitDeclaration;

    public FinishClickEnabler(View tvImplicitDeclaration) {
        this.tvImplicitDeclaration = tvImplicitDeclaration;
    }

    @Override
    public final void run() {
        tvImplicitDeclaration.setClickable(true);
    }
}
