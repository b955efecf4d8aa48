/*
 * Click handler for the promotional dialog's close icon. It disables the icon, dismisses the
 * dialog, and re-enables the icon 600 ms later, so taps within that window do nothing.
 */
package app.live.list2;

import android.view.View;
import android.widget.ImageView;

public final class DismissFragmentOnClickListener implements View.OnClickListener {
    public final PromoteActivityDialog2 fragment;
    public final View view;

    public DismissFragmentOnClickListener(ImageView view, PromoteActivityDialog2 fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.view.setClickable(false);
        fragment.dismiss();
        view.postDelayed(() -> this.view.setClickable(true), 600L);
    }
}
