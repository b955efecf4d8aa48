/*
 * Click handler for the male option on RegisterActivity. It sets selectedGender to 0, refreshes
 * the gender display and blocks taps on the view for 600 ms.
 */
package app.callback3;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;

import android.view.View;
import android.widget.TextView;

public final class MaleClickListener implements View.OnClickListener {
    public final View view;
    public final RegisterActivity activity;

    public MaleClickListener(TextView view, RegisterActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        RegisterActivity activity = this.activity;
        // SubmitClickListener maps 0 to the first of its two gender codes when it builds the
        // submitted form.
        activity.selectedGender = 0;
        RegisterActivity.refreshGender(activity);
        this.view.postDelayed(new MaleClickReenableRunnable(this.view), 600L);
    }
}
