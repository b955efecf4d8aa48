package app.live.room4;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import app.util3.AppUtils;

/**
 * OnClickListener that blocks further clicks for 600ms, calls the owner's function
 * to open the picture selector, and logs an event.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final View view;
    public final CoverUploadHolder owner;

    public ImageClickListener(ShapeableImageView shapeableImageView, CoverUploadHolder owner) {
        this.view = shapeableImageView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final View target = this.view;
        // Disabled first so repeat taps within 600 ms do not open a second selector.
        target.setClickable(false);

        // Open the picture selector
        CoverUploadHolder owner = this.owner;
        // The selector opens before the event is logged, the reverse of ActionClickListener2.
        CoverUploadHolder.openPictureSelector(owner);

        // Log the event
        CoverUploadHolder.logUploadEvent(owner, AppUtils.unscramble("coerv"), AppUtils.unscramble("clcki"));

        // Re-enable clicking after 600ms
        target.postDelayed(new ImageResetRunnable(target), 600L);
    }
}
