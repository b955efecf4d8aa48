package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.login.phone.PhoneLoginActivity;

/**
 * The settings screen's change-password row: opens the phone login screen, where the password of
 * the phone account is entered and checked (the only password screen of the app), with the same
 * 600 ms tap block as the language row.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {

    public final View target;
    public final AccountSettingsFragment screen;

    public ChangePasswordClickListener(TextView textView, AccountSettingsFragment screen) {
        this.target = textView;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        target.setClickable(false);
        screen.startActivity(new Intent(screen, PhoneLoginActivity.class));
        target.postDelayed(new ShareReenableRunnable(target), 600L);
    }
}
