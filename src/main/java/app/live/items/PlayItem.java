/*
 * Wraps a GiftAttachment as a chat list entry whose getItemType always returns code 44.
 */
package app.live.items;

import adapter.ChatMessage;

import app.gift.attachment.GiftAttachment;

public final class PlayItem implements ChatMessage {

	public final GiftAttachment play;

	@Override
	public final int getItemType() {
		return 44;
	}

	public PlayItem(GiftAttachment play) {
		this.play = play;
	}
}
