/*
 * Builds one analytics event from a type, a scene and a timestamp, then hands it to the default
 * log channel.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics2.EventBuilder;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.dispatch.RoomUtils;
import app.log.Logs;
import app.util3.AppUtils;

public final class EventLogger {

    public static void logEvent(int type, @NonNull String scene, long timestamp) {
        EventBuilder event = new EventBuilder(AppUtils.unscramble(
                "skgomrpmnimit__av"));

        RoomUtils.sendPair("ssesccu", event, AppUtils.unscramble("mtssiartau_ntgoi"), "smae_np", scene);

        // The value returned by putIntAndDecode, after it has been given the type and the event,
        // becomes the key under which the timestamp's decimal text is stored.
        event.putParam(DiagnosticsInitializer.putIntAndDecode(type, event, AppUtils.unscramble("koytnecu_"), "disorm_utna"), String.valueOf(timestamp));

        Logs.Defaults.flush(event, false, 3);
    }
}
