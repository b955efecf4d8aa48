package app.live.rtc;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * A Runnable that logs an RTC error code. For code 5003 it also calls
 * RtcManager.handleJoinTimeout() while the counter is at most 3, then increments the counter.
 * Code 5007 is ignored.
 */
public final class ServerErrorTask implements Runnable {
    public ServerErrorTask(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int errorCode;

    @Override
    public final void run() {
        int code = errorCode;
        switch (code) {
            // 5007 is dropped without logging.
            case 5007:
                break;

            case 5002:
                Logger2.logger.error(
                    AppUtils.unscramble("dcetreR-Hpql"),
                    AppUtils.unscramble("E_OTLR_CORN_OIREONNCOTNS")
                );
                break;

            case 5003:
                Logger2.logger.error(
                    AppUtils.unscramble("dcetreR-Hpql"),
                    AppUtils.unscramble("E__NRERIETOIGRNNI")
                );
                // Only the first four occurrences (counter 0 through 3) call handleJoinTimeout.
                // Later ones are only logged until ConnectionStateTask resets the counter.
                if (RtcManager.unusedCounter <= 3) {
                    RtcManager.instance.handleJoinTimeout();
                }

                RtcManager.unusedCounter++;
                break;

            // Unlisted codes are logged with the numeric code appended.
            default:
                Logger2.logger.error(
                    AppUtils.unscramble("dcetreR-Hpql"),
                    AppUtils.unscramble("rrocrtCe e odr") + code
                );
        }
    }
}
