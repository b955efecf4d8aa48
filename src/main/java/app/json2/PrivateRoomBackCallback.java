/*
 * Intercepts back presses for a private room screen from construction on, and posts event 4117
 * with a null payload in place of the default back handling.
 */
package app.json2;

import app.collections.MessageConverter;
import app.events5.EventBus;

import com.normetra.app.live.live.intimate.PrivateRoomActivity;

import androidx.activity.OnBackPressedCallback;

public final class PrivateRoomBackCallback extends OnBackPressedCallback {
    public final PrivateRoomActivity activity;

    public PrivateRoomBackCallback(PrivateRoomActivity privateRoomActivity) {
        super(true);
        this.activity = privateRoomActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        String tag = PrivateRoomActivity.TAG;
        EventBus eventBus = EventBus.INSTANCE;
        MessageConverter.postEvent(4117, null);
    }
}
