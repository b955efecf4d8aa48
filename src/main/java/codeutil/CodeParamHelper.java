package codeutil;

import app.analytics2.EventBuilder;
import app.util3.AppUtils;

/**
 * Puts a failure's code in an event under its key, and gives back the next key, read through
 * AppUtils.unscramble, for the caller's next value (RecentSessionsCallback: the code, then the time).
 */
public final class CodeParamHelper {
    private CodeParamHelper() {
    }

    public static String putCodeAndNextKey(int code, EventBuilder event, String codeKey, String nextKey) {
        event.putParam(codeKey, String.valueOf(code));
        return AppUtils.unscramble(nextKey);
    }
}
