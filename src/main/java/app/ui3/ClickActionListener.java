/*
 * Click handler that either flips the chat notification setting on an account settings screen or
 * opens the group chat settings page for a chat session. Kind 0 inverts the fragment's flag,
 * writes the new value to the shared preference store under a fixed key, then sets the switch icon
 * to match. Every other kind builds an intent that carries the session's chat id as an extra. The
 * target is cast without a check, so it must have the type its kind expects.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import chat.ChatSessionFragment;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.activity.GroupChatSettingActivity;

import app.settings2.PrefStore;

import kotlin.Lazy;

import app.util3.AppUtils;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(Object subject, int branchId) {
        this.kind = branchId;
        this.target = subject;
    }

    @Override
    public final void onClick(View view) {
        int id = kind;
        Object host = target;

        switch (id) {
            case 0: {
                AccountSettingsFragment fragment =
                        (AccountSettingsFragment) host;
                // The flag is flipped before anything else, so the stored value and the chosen
                // icon both reflect the new state; for example, enabled true becomes false, false
                // is stored and the n77 image is shown.
                fragment.setChatNotifyEnabled(!fragment.getChatNotifyEnabled());
                Lazy storage = PrefStore.INSTANCE.getPrefsLazy();
                String prefKey = AppUtils.unscramble("vtteigroal_ngboi");
                boolean toggle = fragment.getChatNotifyEnabled();
                PrefStore.getPrefs().putBoolean(prefKey, toggle);

                ImageView icon;
                if (fragment.getChatNotifyEnabled()) {
                    icon = fragment.chatSwitchIcon;
                    if (icon == null) icon = null;
                    icon.setImageResource(R.mipmap.n76);
                } else {
                    icon = fragment.chatSwitchIcon;
                    if (icon == null) icon = null;
                    icon.setImageResource(R.mipmap.n77);
                }
                return;
            }

            default: {
                ChatSessionFragment session = (ChatSessionFragment) host;
                int chatListMode = ChatSessionFragment.defaultTab;
                int settingMode = GroupChatSettingActivity.pageMode;
                Context context = session.requireContext();
                // The chat id is read from the session at click time, not when the listener is
                // built.
                String chatId = session.getSession().getChatId();
                Intent intent =
                        new Intent(context, GroupChatSettingActivity.class);
                String paramKey = AppUtils.unscramble("anutcoc");
                intent.putExtra(paramKey, chatId);
                context.startActivity(intent);
            }
        }
    }
}
