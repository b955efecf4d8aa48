/*
 * Holds one shared log tag, its label unscrambled once when the class loads.
 */
package app.channel;

import app.identity.Logger;
import app.util3.AppUtils;

public final class ChannelKeys {

    public static final Logger.LogTag channelKey = new Logger.LogTag(
            AppUtils.unscramble("BnemllolntiiCCgtaip"));

}
