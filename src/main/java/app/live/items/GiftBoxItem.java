/*
 * Wraps a UserInfo2 as a chat list entry whose getItemType always returns code 8.
 */
package app.live.items;

import adapter.ChatMessage;

import app.gift.attachment.UserInfo2;

public final class GiftBoxItem implements ChatMessage {

	public final UserInfo2 giftBox;

	@Override
	public final int getItemType() {
		return 8;
	}

	public GiftBoxItem(UserInfo2 giftBox) {
		this.giftBox = giftBox;
	}
}
