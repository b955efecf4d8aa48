/*
 * Observer for AvatarEditActivity that treats each emitted value as a String message. It dismisses
 * the loading dialog if it is showing, then shows the message as a short toast. A value that is
 * not a String fails the cast.
 */
package app.ui3;

import androidx.lifecycle.Observer;

import app.home.feature.ui.page.AvatarEditActivity;
import app.util3.ToastUtils;

public final class DialogDismissObserver implements Observer {
    public final AvatarEditActivity host;

    public DialogDismissObserver(AvatarEditActivity avatarEditActivity) {
        this.host = avatarEditActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String msg = (String) obj;
        int i = AvatarEditActivity.defaultCode;
        AvatarEditActivity activity = this.host;
        if (activity.getLoadingDialog().isShowing()) {
            activity.getLoadingDialog().dismiss();
        }
        kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
        ToastUtils.showShort(msg);
    }
}
