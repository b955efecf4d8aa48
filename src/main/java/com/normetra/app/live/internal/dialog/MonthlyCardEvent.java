/*
 * Event payload that wraps a MonthlyCardList; MonthlyCardExpiryCheck posts it on EventBus when a
 * card has three or fewer days left.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.lib_commons.model.MonthlyCardList;

public final class MonthlyCardEvent {
    public final MonthlyCardList cardList;

    public MonthlyCardEvent(MonthlyCardList cardList) {
        this.cardList = cardList;
    }
}
