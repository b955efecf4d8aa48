/*
 * Fills an insertion-ordered map once at class load; only its keys are checked, by
 * MtpTranHandler.supports for WALTS.
 */
package app.mtp.config;

import app.pay7.Constants2;
import app.util3.AppUtils;

import java.util.LinkedHashMap;

/** Channel codes accepted for WALTS transactions. */
public final class ChannelCodeMap {

    public static final LinkedHashMap channelCodes;
    static {
        channelCodes = new LinkedHashMap();
        channelCodes.put(AppUtils.unscramble("1006"), Constants2.keyPrimary);
    }

}
