/*
 * On tap, disables the trigger view, hides LoginActivity's title and skip link, and reveals
 * layoutThird and viewOtherLogin. The trigger becomes clickable again after 600 ms.
 */
package app.ui5;

import app.login.phone.LoginActivity;

import android.view.View;
import android.widget.TextView;

public final class DebounceClickListener implements View.OnClickListener {
    public final LoginActivity panel;
    public final View trigger;

    public DebounceClickListener(TextView textView, LoginActivity loginActivity) {
        this.trigger = textView;
        this.panel = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        final View view2 = this.trigger;
        view2.setClickable(false);
        LoginActivity loginActivity = this.panel;
        View view3 = loginActivity.tvTitle;
        if (view3 != null) {
            // The optional views are null-checked, so a layout lacking them still switches.
            view3.setVisibility(View.GONE);
        }
        View view5 = loginActivity.tvSkipLink;
        if (view5 != null) {
            view5.setVisibility(View.GONE);
        }
        View view4 = loginActivity.layoutThird;
        // layoutThird is used without a null check, so it must be bound before the trigger can be
        // tapped.
        view4.setVisibility(View.VISIBLE);
        View view6 = loginActivity.viewOtherLogin;
        if (view6 != null) {
            view6.setVisibility(View.VISIBLE);
        }
        // Re-enable the trigger after a short delay to ignore repeated taps
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                view2.setClickable(true);
            }
        }, 600);
    }
}
