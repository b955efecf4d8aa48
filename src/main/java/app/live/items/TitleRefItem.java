/*
 * Wraps a LiveDetailInfo as a chat list entry whose getItemType always returns the fixed code 42.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.LiveDetailInfo;

public final class TitleRefItem implements ChatMessage {

	public final LiveDetailInfo titleInfo;

	@Override
	public final int getItemType() {
		return 42;
	}

	public TitleRefItem(LiveDetailInfo titleInfo) {
		this.titleInfo = titleInfo;
	}
}
