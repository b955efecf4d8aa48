/*
 * Chat controller that, when constructed, casts its holder to PayWaitActivity and registers itself
 * there as presenter.
 */
package app.chat3;

import app.identity.Logger;
import app.pay.ui.wait.PayWaitActivity;
import app.util3.AppUtils;

import java.util.ArrayList;

public final class ChatSession implements ChatController {

    /**
     * The holder must be a PayWaitActivity, or the cast throws ClassCastException.
     */
    public ChatSession(ChatHolder holder) {
        new Logger.LogTag(AppUtils.unscramble("CpPnroedrrnasiteeOt"));
        new ArrayList<>();

        PayWaitActivity wait = (PayWaitActivity) holder;
        wait.setPresenter(this);
    }
}
