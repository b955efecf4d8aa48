package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;

import app.settings2.PrefStore;

import app.util3.AppUtils;

/**
 * Click handler whose branch is chosen by kind. Kind 0 is the settings screen's chat-sound switch,
 * the twin of ToggleClickListener's push switch: it flips chatNotifyEnabled, stores it under the key
 * that PrefStore.isSoundOn reads and redraws chatSwitchIcon.
 */
public final class GroupChatToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GroupChatToggleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            return;
        }
        AccountSettingsFragment fragment = (AccountSettingsFragment) target;
        // Flipped first, then stored, then drawn, as the push switch does.
        fragment.setChatNotifyEnabled(!fragment.getChatNotifyEnabled());
        PrefStore.getPrefs().putBoolean(AppUtils.unscramble("vtteigroal_ngboi"), fragment.getChatNotifyEnabled());
        ImageView icon = fragment.getChatSwitchIcon();
        icon.setImageResource(fragment.getChatNotifyEnabled() ? R.mipmap.n76 : R.mipmap.n77);
    }
}
