package app.upload2;

import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.util3.StringDecoder2;

public final class CloseClickListener implements View.OnClickListener {
    public final View view;

    public final LayoutDirDialog dialog;

    public CloseClickListener(ImageView imageView, LayoutDirDialog layoutDirDialog) {
        this.view = imageView;
        this.dialog = layoutDirDialog;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.view;
        // Disabled before reporting and dismissing, so extra taps within 600 ms send no further
        // report or dismiss call.
        clickedView.setClickable(false);
        EventReporter.reportOpenEvent(StringDecoder2.unscramble("clseo"));
        this.dialog.dismiss();
        // Re-enable the view after a short delay to block double taps
        clickedView.postDelayed(new CloseReenableRunnable(clickedView), 600L);
    }
}
