/*
 * Static helpers that log unscrambled text with a suffix, add a pair of event params and turn a
 * room's mode type into text.
 */
package app.live.dispatch;

import com.normetra.app.live.live.base_comm.BaseRoomParams;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.analytics2.EventBuilder;

public final class RoomUtils {

    public static void logPrefixed(String encoded, String tail, Logger2 logger, String tag) {
        String deobfuscated = AppUtils.unscramble(encoded);
        logger.log(tag, deobfuscated.concat(tail));
    }

    public static void fail(int first, int second, Class clazz) {
        throw null;
    }

    /**
     * Unscrambles crosswise: the first param has a plain key and an unscrambled value, the second
     * an unscrambled key and a plain value.
     */
    public static void sendPair(String encodedValue, EventBuilder sender,
                                String key, String encodedKey, String value) {

        sender.putParam(
                key,
                AppUtils.unscramble(encodedValue)
        );

        sender.putParam(
                AppUtils.unscramble(encodedKey),
                value
        );
    }

    /**
     * Returns the mode type as decimal text, e.g. 3 becomes "3".
     */
    public static String roomIdText(BaseRoomParams params) {
        int id = params.getModeType();
        return String.valueOf(id);
    }
}
