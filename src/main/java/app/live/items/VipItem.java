/*
 * Wraps a RankPopup as a chat list entry whose getItemType always returns the fixed code 38.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.RankPopup;

public final class VipItem implements ChatMessage {

	public final RankPopup vip;

	@Override
	public final int getItemType() {
		return 38;
	}

	public VipItem(RankPopup vip) {
		this.vip = vip;
	}
}
