/*
 * Click handler for the age field of RegisterActivity. It opens a date picker whose result goes to
 * BirthdayPickerCallback, and it blocks repeat taps on the view for 600 ms.
 */
package app.callback3;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;

import android.view.View;
import android.widget.TextView;

import ui.dialog2.DateTimePickerHelper;

public final class AgeSelectClickListener implements View.OnClickListener {
    public final View view;
    public final RegisterActivity activity;

    public AgeSelectClickListener(TextView view, RegisterActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Clicks are disabled before the picker opens, so a tap in the next 600 ms cannot open a
        // second picker. AgeSelectReenableRunnable turns clicks back on.
        this.view.setClickable(false);
        RegisterActivity activity = this.activity;
        DateTimePickerHelper.show(activity, new BirthdayPickerCallback(activity));
        this.view.postDelayed(new AgeSelectReenableRunnable(this.view), 600L);
    }
}
