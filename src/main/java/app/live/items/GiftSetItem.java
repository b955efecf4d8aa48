/*
 * Wraps a QuataTixState as a chat list entry whose getItemType always returns the fixed code 14.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.QuataTixState;

public final class GiftSetItem implements ChatMessage {

	public final QuataTixState giftSet;

	@Override
	public final int getItemType() {
		return 14;
	}

	public GiftSetItem(QuataTixState giftSet) {
		this.giftSet = giftSet;
	}
}
