/*
 * Click handler with five actions chosen by kind, each casting the target to its own type. Kind 0
 * toggles push notifications on the account settings screen, kind 1 dismisses a dialog, kind 2
 * calls dispatch on a room dispatcher, and kind 3 posts an open-chat event for a chat session.
 * Every other kind presses back on an activity.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.events5.EventBus;

import chat.ChatSessionFragment;

import chatevents.ChatEvent;

import com.normetra.app.live.R;
import app.dialog.DialogHelper;

import app.base.LayoutDirDialog;

import ui.base.BaseActivity;

import app.settings2.PrefStore;

import room.RoomDispatcher;

import kotlin.Lazy;

import app.util3.AppUtils;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(Object target, int ordinal) {
        this.kind = ordinal;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = kind;
        Object host = target;

        switch (id) {
            case 0: {
                AccountSettingsFragment fragment =
                        (AccountSettingsFragment) host;
                // Follows the same steps as the chat notification toggle: flip the flag first,
                // then store the new value under its own key and pick the n76 or n77 icon from
                // that value, so the stored state and the icon agree.
                fragment.setPushNotifyEnabled(!fragment.getPushNotifyEnabled());
                Lazy storage = PrefStore.INSTANCE.getPrefsLazy();
                String prefKey = AppUtils.unscramble("s_ldeonutgog");
                boolean toggle = fragment.getPushNotifyEnabled();
                PrefStore.getPrefs().putBoolean(prefKey, toggle);

                ImageView icon;
                if (fragment.getPushNotifyEnabled()) {
                    icon = fragment.pushSwitchIcon;
                    if (icon == null) icon = null;
                    icon.setImageResource(R.mipmap.n76);
                } else {
                    icon = fragment.pushSwitchIcon;
                    if (icon == null) icon = null;
                    icon.setImageResource(R.mipmap.n77);
                }
                return;
            }

            case 1: {
                Dialog dialog = (LayoutDirDialog) host;
                DialogHelper holder =
                        DialogHelper.INSTANCE;
                dialog.dismiss();
                return;
            }

            case 2: {
                RoomDispatcher dispatcher = (RoomDispatcher) host;
                dispatcher.dispatch();
                return;
            }

            case 3: {
                ChatSessionFragment room = (ChatSessionFragment) host;
                int tab = ChatSessionFragment.defaultTab;
                EventBus bus = EventBus.INSTANCE;
                // The event carries the session's page and chat id as read at click time.
                EventBus.post(new ChatEvent.OpenChat(room.getSession().getPage(), room.getSession().getChatId()));
                return;
            }

            default: {
                BaseActivity overlay = (BaseActivity) host;
                int style = BaseActivity.NO_RESULT;
                // Hands off to the activity's own back handling, so whatever its onBackPressed
                // does applies here.
                overlay.onBackPressed();
            }
        }
    }
}
