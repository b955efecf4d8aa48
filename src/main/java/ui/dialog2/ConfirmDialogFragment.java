/*
 * Sets up a centered dialog fragment that cannot be cancelled. Its window is wrap-content wide and
 * 288 dp tall, and its confirm text view is wired to a TabClickListener with code 1.
 */
package ui.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseDialogFragment;

import app.follow.TabClickListener;

import app.storage.UiUtils;

import com.normetra.app.live.R;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final int defaultStyle;

    @Override
    public final boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public final int getGravity() {
        // 17 is Gravity.CENTER, which is CENTER_HORIZONTAL (1) combined with CENTER_VERTICAL (16).
        return 17;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.p7c;
    }

    @Override
    public final int getWindowHeight() {
        // 288 dp is converted to pixels for the current density, and the fraction is truncated by
        // the int cast.
        return (int) UiUtils.dpToPxFloat(288);
    }

    @Override
    public final int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews() {
        // This blocks back-press cancel. Outside-touch cancel is already refused by
        // isCanceledOnTouchOutside.
        setCancelable(false);
    }

    @Override
    public final void onViewsBound() {
        // contentView and the button are both null-checked. If either is missing, no confirm
        // listener is attached.
        View view = this.contentView;
        if (view != null) {
            TextView button = (TextView) view.findViewById(R.id.tvConfirm);
            if (button != null) {
                button.setOnClickListener(new TabClickListener(1));
            }
        }
    }

    static {
        defaultStyle = 0;
    }
}
