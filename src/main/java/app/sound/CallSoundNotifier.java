/*
 * Logs the state of the device and the app before a call ringtone plays. It gathers the ringer
 * mode, the ring stream volume and the app's notification and sound preferences, and sends them
 * with the reason as one analytics event. It then asks AVChatSoundPlayer to play the given ringer
 * type with both preferences.
 */
package app.sound;

import android.content.Context;
import android.media.AudioManager;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.settings2.PrefStore;
import app.util3.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CallSoundNotifier {
    public static void playRingtone(String reason, AVChatSoundPlayer.RingerTypeEnum ringerType) {
        Context context = DatingApplication.instance;
        Object systemService = context.getSystemService(AppUtils.unscramble("auiod"));
        // The cast requires the unscrambled service name to resolve to an AudioManager.
        AudioManager audioManager = (AudioManager) systemService;

        // Both values are sent as strings. For example, ringer mode 2 is sent as "2".
        String ringerMode = String.valueOf(audioManager.getRingerMode());
        String streamVolume = String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        Lazy lazy = PrefStore.INSTANCE.getPrefsLazy();
        // Each flag maps true to the unscramble of "0" and false to the unscramble of "1".
        String notificationsEnabled = PrefStore.isNotificationsOn() ? AppUtils.unscramble("0") : AppUtils.unscramble("1");
        String soundEnabled = PrefStore.isSoundOn() ? AppUtils.unscramble("0") : AppUtils.unscramble("1");
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("crrtlgtl_geaenisn_i"));
        MessageFilter.putTwoEntries("rrngnoogdeuits__leg", eventBuilder, notificationsEnabled, "rrrnggb_evoiagili_etont", soundEnabled);
        MessageFilter.putTwoEntries("rre_ndoiemg", eventBuilder, ringerMode, "rrugleeovmn_i", streamVolume);
        eventBuilder.putParam(AppUtils.unscramble("rrnienihdag_lnce_"), reason);
        // The event is flushed before playback starts.
        Logs.Defaults.flush(eventBuilder, false, 3);

        // The preferences are read again here instead of being taken from the strings logged
        // above.
        AVChatSoundPlayer.instance().play(ringerType, PrefStore.isNotificationsOn(), PrefStore.isSoundOn());
    }
}
