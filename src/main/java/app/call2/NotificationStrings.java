/*
 * Applies the app's own status bar texts to the chat SDK and keeps one shared instance that owns
 * the broadcast receiver. That receiver calls updateStatusBarStrings again each time its broadcast
 * arrives.
 */
package app.call2;

import android.content.Context;

import com.normetra.app.live.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;

import appcontext.AppContext;

public final class NotificationStrings {
    /**
     * Set once inside the holder's static block; the receiver keeps a reference back to its owner.
     */
    public StatusBarReceiver receiver;

    /**
     * The holder idiom delays building the instance until its first use, and the JVM's class
     * initialisation makes that creation happen once, without extra locking.
     */
    public static final class SingletonHolder {
        public static final NotificationStrings instance;

        static {
            NotificationStrings strings = new NotificationStrings();
            strings.receiver = new StatusBarReceiver(strings);
            instance = strings;
        }
    }

    /**
     * Replaces the SDK's status bar texts with the app's string.
     */
    public static void updateStatusBarStrings() {
        Context context = AppContext.getContext();
        // A new NimStrings object is built on each call, so every field is set again from
        // resources each time.
        NimStrings strings = new NimStrings();

        // All eleven status bar fields take the same string resource.
        strings.status_bar_multi_messages_incoming = context.getString(R.string.tl2);
        strings.status_bar_image_message = context.getString(R.string.tl2);
        strings.status_bar_audio_message = context.getString(R.string.tl2);
        strings.status_bar_custom_message = context.getString(R.string.tl2);
        strings.status_bar_file_message = context.getString(R.string.tl2);
        strings.status_bar_location_message = context.getString(R.string.tl2);
        strings.status_bar_notification_message = context.getString(R.string.tl2);
        strings.status_bar_ticker_text = context.getString(R.string.tl2);
        strings.status_bar_unsupported_message = context.getString(R.string.tl2);
        strings.status_bar_video_message = context.getString(R.string.tl2);
        strings.status_bar_hidden_message_content = context.getString(R.string.tl2);

        // Any Throwable from the update is swallowed, so the caller never sees a failure and the
        // SDK keeps whatever strings it had.
        try {
            NIMClient.updateStrings(strings);
        } catch (Throwable th) {
            // silently ignore
        }
    }
}
