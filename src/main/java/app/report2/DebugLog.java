/*
 * Keeps an in-memory list of timestamped debug messages. log appends a message only when Bootstrap
 * is initialized and its config exists with allowRedirects set; otherwise the message is dropped.
 */
package app.report2;

import app.bootstrap.Bootstrap;
import app.config15.Config;
import app.util3.AppUtils;

import java.util.ArrayList;

public final class DebugLog
{
     public static final ArrayList logs = new ArrayList();

    public static void log(String message)
    {
         Bootstrap.companion.getClass();

        if (Bootstrap.initialized)
        {
            Config cfg = Bootstrap.Holder.instance.config;

            if (cfg != null && cfg.allowRedirects)
            {
                // Each entry is a fixed prefix, the current time in milliseconds, a separator,
                // then the message.
                logs.add(AppUtils.unscramble("t ie:m") + System.currentTimeMillis() + AppUtils.unscramble(" -> ") + message);
            }
        }
    }


}
