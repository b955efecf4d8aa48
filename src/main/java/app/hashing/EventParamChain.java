package app.hashing;

import app.analytics2.EventBuilder;
import app.util3.AppUtils;

/**
 * Chains two event parameters: puts the first value under its key and hands back the next key,
 * both read through the string decoder.
 */
public final class EventParamChain {
    private EventParamChain() {
    }

    public static String putAndNextKey(String value, EventBuilder builder, String key, String nextKey) {
        builder.putParam(key, AppUtils.unscramble(value));
        return AppUtils.unscramble(nextKey);
    }
}
