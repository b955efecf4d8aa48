/*
 * Closes the filter dialog's popup on a tap and blocks further taps on the icon for 600 ms.
 */
package app.dranotix;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFilter dialog;

    public PopupDismissClickListener(ImageView imageView, PhotoWallFilter photoWallFilter) {
        this.view = imageView;
        this.dialog = photoWallFilter;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        PopupWindow popupWindow = this.dialog.getPopupWindow();
        // The popup may be absent; in that case only the lockout happens.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        view.postDelayed(new PopupClickReset(view), 600L);
    }
}
