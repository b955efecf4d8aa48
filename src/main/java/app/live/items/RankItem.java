/*
 * Wraps a ContentMessage as a chat list entry whose getItemType always returns the fixed code 43.
 */
package app.live.items;

import adapter.ChatMessage;

import app.gift.attachment.ContentMessage;

public final class RankItem implements ChatMessage {

	public final ContentMessage rank;

	@Override
	public final int getItemType() {
		return 43;
	}

	public RankItem(ContentMessage rank) {
		this.rank = rank;
	}
}
