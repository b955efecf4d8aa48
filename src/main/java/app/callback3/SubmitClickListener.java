/*
 * Submit handler for RegisterActivity. When validateForm passes, it shows the loading dialog and
 * sends the birthday and gender to ChatUploadViewModel.submitUploadForm, leaving every other field
 * null. The view is locked for 600 ms in either case.
 */
package app.callback3;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;

import android.view.View;
import android.widget.TextView;

import app.live.upload.ChatUploadViewModel;

import app.util3.AppUtils;
import app.share.util.ShareUtil;

public final class SubmitClickListener implements View.OnClickListener {
    public final View view;
    public final RegisterActivity activity;

    public SubmitClickListener(TextView view, RegisterActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        RegisterActivity activity = this.activity;
        // validateForm is the same check that BirthdayPickerCallback runs after a date is picked.
        // If it fails, nothing is sent and only the tap lock applies.
        if (activity.validateForm()) {
            activity.loadingDialogLazy.getValue().show();

            ChatUploadViewModel viewModel = activity.uploadLazy.getValue();
            TextView ageView = activity.getAgeView();
            // The birthday is the age view's text, parsed to seconds and turned into a decimal
            // string. With no view, String.valueOf passes the text "null" to the parser.
            String birthday = String.valueOf(
                    ShareUtil.parseDateToSeconds(String.valueOf((ageView != null ? ageView.getText() : null))));
            int gender = activity.selectedGender;
            // 0 and 1 select the codes that match MaleClickListener and FemaleClickListener; any
            // other value, such as a gender never chosen, gets a separate fallback.
            String genderCode = AppUtils.unscramble(gender == 0 ? "M" : (gender == 1 ? "F" : ""));
            viewModel.submitUploadForm(
                    null,
                    birthday,
                    genderCode,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
        }

        this.view.postDelayed(new SubmitReenableRunnable(this.view), 600L);
    }
}
