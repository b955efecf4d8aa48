/*
 * On every change in the list's scroll state, dismisses the host's avatar tip popup if it is
 * showing. During the host's first load the popup is left alone, the same rule the header offset
 * listener applies.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dismisses the avatar tip popup when the list scroll state changes.
 */
public final class PopupDismissScrollListener extends RecyclerView.OnScrollListener {

    public final UserProfileActivity host;

    public PopupDismissScrollListener(UserProfileActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        UserProfileActivity activity = host;
        // Leaves the popup in place while the first load is still in progress.
        if (!activity.isFirstLoad) {
            PopupWindow popupWindow = activity.avatarTipPopup;
            if (popupWindow != null && popupWindow.isShowing()) {
                PopupWindow currentPopup = activity.avatarTipPopup;
                if (currentPopup != null) {
                    currentPopup.dismiss();
                }
            }
        }
    }
}
