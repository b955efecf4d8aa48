/*
 * Wraps a UserProfile as a chat list entry whose getItemType always returns 37.
 */
package app.live.items;

import adapter.ChatMessage;

import app.model3.UserProfile;

public final class CardItem implements ChatMessage {

	public final UserProfile card;

	@Override
	public final int getItemType() {
		return 37;
	}

	public CardItem(UserProfile card) {
		this.card = card;
	}
}
