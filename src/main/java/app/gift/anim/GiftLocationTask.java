/*
 * Posts a StreamerGiftBundle on the EventBus with the slot, its gift and where the slot's view
 * sits on screen. Nothing is posted when ActivityUtils reports the root found for the view as
 * destroyed.
 */
package app.gift.anim;

import android.view.View;

import com.normetra.app.live.lib_commons.model.gift.StreamerGift;
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;

import app.call.state.StreamerGiftBundle;
import app.events5.EventBus;
import app.storage.ActivityUtils;
import app.ui2.ViewHelper;

public final class GiftLocationTask implements Runnable {
    public final StreamerGift gift;
    public final int slot;
    public final View view;

    public GiftLocationTask(int slot, View view, StreamerGift gift) {
        this.view = view;
        this.slot = slot;
        this.gift = gift;
    }

    @Override
    public final void run() {
        int baseIndex = LiveRoomGiftStreamerLayout.baseIndex;
        if (!ActivityUtils.isDestroyed(ViewHelper.findRoot(this.view))) {
            // getLocationOnScreen fills this two-element array with the view's x and y on screen.
            int[] location = {0, 0};
            this.view.getLocationOnScreen(location);
            EventBus eventBus = EventBus.INSTANCE;
            EventBus.post(new StreamerGiftBundle(this.slot, location, this.gift));
        }
    }
}
