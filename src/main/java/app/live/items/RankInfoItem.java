/*
 * Wraps a Summary as a chat list entry whose getItemType always returns the fixed code 13.
 */
package app.live.items;

import adapter.ChatMessage;

import app.model3.Summary;

public final class RankInfoItem implements ChatMessage {

	public final Summary rankInfo;

	@Override
	public final int getItemType() {
		return 13;
	}

	public RankInfoItem(Summary rankInfo) {
		this.rankInfo = rankInfo;
	}
}
