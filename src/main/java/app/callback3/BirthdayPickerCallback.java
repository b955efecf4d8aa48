/*
 * Receives the date chosen in the registration birthday picker. It marks the age as chosen on
 * RegisterActivity, writes the formatted date into the age view and picks that view's text colour.
 * It then re-runs validateForm so the form state reflects the new value.
 */
package app.callback3;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;

import android.widget.TextView;

import com.normetra.app.live.R;

import app.util3.AppUtils;
import app.util3.KeyCodes;

import ui.dialog2.TimeCallback;

import app.share.util.ShareUtil;

public final class BirthdayPickerCallback implements TimeCallback {
    public final RegisterActivity activity;

    public BirthdayPickerCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(long millis) {
        RegisterActivity activity = this.activity;
        // This is set before validateForm runs at the end, so validation sees the age as chosen.
        activity.ageSelected = true;
        // SubmitClickListener later reads this text back and passes it to parseDateToSeconds, so
        // changing the format also changes what that parse receives.
        String date = ShareUtil.formatDate(millis, AppUtils.unscramble("yMy--yMdyd"));
        TextView ageView = activity.getAgeView();
        // getAgeView is re-read and null-checked at each use, so a missing view skips the update
        // without failing.
        if (ageView != null) {
            ageView.setText(date);
        }

        KeyCodes keyCodes = KeyCodes.INSTANCE;
        // && binds tighter than ||, so dpv is used when isSupported is true, or when isActive is
        // true and anyTargetKey(4, 24, 19) is false. In every other case cmv is used.
        if (keyCodes.isSupported() || keyCodes.isActive() && !KeyCodes.anyTargetKey(4, 24, 19)) {
            TextView dpvView = activity.getAgeView();
            if (dpvView != null) {
                dpvView.setTextColor(activity.getResources().getColor(R.color.dpv, null));
            }
        } else {
            TextView cmvView = activity.getAgeView();
            if (cmvView != null) {
                cmvView.setTextColor(activity.getResources().getColor(R.color.cmv, null));
            }
        }

        activity.validateForm();
    }
}
