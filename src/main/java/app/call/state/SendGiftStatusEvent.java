/*
 * Immutable pairing of a GiftResultInfo with a message string, both stored as given with no null
 * checks.
 */
package app.call.state;

import com.normetra.app.live.lib_commons.model.GiftResultInfo;

public final class SendGiftStatusEvent {
    /**
     * 本次送礼状态
     */
    public final GiftResultInfo result;
    public final String message;

    public SendGiftStatusEvent(GiftResultInfo result, String message) {
        this.result = result;
        this.message = message;
    }
}
