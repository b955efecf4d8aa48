/*
 * Wraps a UserProfile as a chat list entry whose getItemType always returns 9.
 */
package app.live.items;

import adapter.ChatMessage;

import app.model3.UserProfile;

public final class GiftItem implements ChatMessage {

	public final UserProfile gift;

	@Override
	public final int getItemType() {
		return 9;
	}

	public GiftItem(UserProfile gift) {
		this.gift = gift;
	}
}
