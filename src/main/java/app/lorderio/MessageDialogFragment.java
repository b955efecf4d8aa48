/*
 * Dialog fragment that shows one text message taken from its arguments, together with a tappable
 * image. initViews looks up the image and text views in the inflated content and fills the text.
 * onViewsBound then attaches a debounced click handler to the image, which depends on the
 * imageView field that only initViews sets. The window is 288dp tall, and the screen behind it is
 * dimmed by 0.7.
 */
package app.lorderio;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.base.BaseDialogFragment;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.ViewClicks;

public final class MessageDialogFragment extends BaseDialogFragment {
    public ImageView imageView;
    /**
     * Passed as the first argument when OpenFragmentClickListener adds this dialog to its
     * transaction.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onViewReady() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.p7v;
    }

    @Override
    public final void onViewsBound() {
        ImageView imageView = this.imageView;
        ImageView target;
        if (imageView == null) {
            target = null;
        } else {
            target = imageView;
        }

        ViewClicks.setDebouncedClick(target, new DelayedCheckTask(this));
    }

    @Override
    public final int getWindowWidth() {
        // The width follows the content while the height is fixed at 288dp.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWindowHeight() {
        // dpToPxFloat converts the fixed 288dp height to pixels for the current screen, and the
        // int cast drops any fractional pixel.
        return (int)UiUtils.dpToPxFloat(288);
    }

    @Override
    public final float getDimAmount() {
        return 0.7F;
    }

    @Override
    public final int getGravity() {
        return 17;
    }

    @Override
    public final void initViews() {
        View content = this.contentView;
        if (content != null) {
            this.imageView = (ImageView)content.findViewById(R.id.iq4);
            TextView messageView = (TextView)content.findViewById(R.id.iq5);
            BaseBundle arguments = this.getArguments();
            String message;
            if (arguments != null) {
                // Missing arguments or a missing key leave the message null, and setText then
                // shows empty text.
                message = arguments.getString(AppUtils.unscramble("kucnroest__etyenl"));
            } else {
                message = null;
            }

            messageView.setText(message);
        }

    }
}
