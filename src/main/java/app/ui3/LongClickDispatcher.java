/*
 * Handles long presses in one of two ways. It copies an AboutActivity view model's current
 * LiveData value to the clipboard and shows a short toast, or it hands a LoginActivity to the
 * LiveRoomController service's handleEvent.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AboutActivity;
import app.login.phone.LoginActivity;

import app.base.BaseActivity;
import app.chat.compose.ChatUtils;
import kotlin.Lazy;
import app.live.audit2.LiveRoomController;
import app.util3.ClipboardUtil;
import app.util3.ToastUtils;

import android.view.View;

import com.normetra.app.live.R;

/**
 * A which of 0 expects an AboutActivity, and any other value expects a LoginActivity. target
 * must match, or the cast throws.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int which;
    /**
     * Typed as BaseActivity, and each branch narrows it with a cast.
     */
    public final BaseActivity target;

    public LongClickDispatcher(BaseActivity target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.which;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                AboutActivity easterEggActivity = (AboutActivity) baseActivity;
                ClipboardUtil.copyToClipboard(easterEggActivity, easterEggActivity.viewModel.liveData.getValue());
                Lazy lazy = ToastUtils.mainLooperLazy;
                ToastUtils.showShort(easterEggActivity.getString(R.string.scf));
                // Returning true consumes the long press, so the view does not also deliver a
                // click when the finger lifts.
                return true;
            default:
                LoginActivity loginActivity = (LoginActivity) baseActivity;
                int i2 = LoginActivity.FLAG;
                ChatUtils.getJointService(LiveRoomController.class).handleEvent(loginActivity);
                return true;
        }
    }
}
