/*
 * Handles taps on a user row by reporting the user's uid to the adapter's onUserSelected, then
 * blocking further taps on that view for 600 ms.
 */
package app.live.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.live.model4.UserInfo5;

public final class ItemClickListener implements View.OnClickListener {
    public final View view;
    public final UserItemAdapter adapter;
    public final UserInfo5 user;

    public ItemClickListener(View view, UserItemAdapter adapter, UserInfo5 user) {
        this.view = view;
        this.adapter = adapter;
        this.user = user;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View view_ = this.view;
        // The stored view, not the clicked one, is made unclickable until ClickResetRunnable
        // restores it, so a second tap within 600 ms is ignored.
        view_.setClickable(false);
        Function1 onUserSelected = this.adapter.onUserSelected;
        if (onUserSelected != null) {
            onUserSelected.invoke(user.getUid());
        }
        view_.postDelayed(new ClickResetRunnable(view_), 600L);
    }
}
