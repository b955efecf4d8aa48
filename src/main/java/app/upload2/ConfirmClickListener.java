package app.upload2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import app.dranotix.PermissionGate;
import app.events4.EventReporter;
import app.util3.StringDecoder2;

public final class ConfirmClickListener implements View.OnClickListener {
    public final View view;

    public final TextView tagView;

    public final Activity activity;

    public final LayoutDirDialog dialog;

    public ConfirmClickListener(TextView textView, TextView textView2, Activity activity, LayoutDirDialog layoutDirDialog) {
        this.view = textView;
        this.tagView = textView2;
        this.activity = activity;
        this.dialog = layoutDirDialog;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.view;
        // Disabled before anything else, so the report, bridge call and dismiss run at most once
        // per 600 ms.
        clickedView.setClickable(false);
        EventReporter.reportOpenEvent(StringDecoder2.unscramble("c_oknucibtlt"));
        // The tag is set before the dialog is dismissed.
        this.tagView.setTag(Boolean.TRUE);
        PermissionGate.launchIfPermitted(this.activity);
        this.dialog.dismiss();
        // Re-enable the view after a short delay to block double taps
        clickedView.postDelayed(new ConfirmReenableRunnable(clickedView), 600L);
    }
}
