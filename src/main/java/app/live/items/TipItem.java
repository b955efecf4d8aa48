/*
 * Chat list entry of type 23 holding a single tip string.
 */
package app.live.items;

import adapter.ChatMessage;

public final class TipItem implements ChatMessage {

	public final String tip;

	@Override
	public final int getItemType() {
		return 23;
	}

	public TipItem(String tip) {
		this.tip = tip;
	}
}
