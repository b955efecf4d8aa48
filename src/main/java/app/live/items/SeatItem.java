/*
 * Wraps a JumpInfo as a chat list entry whose getItemType always returns 45.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.JumpInfo;

public final class SeatItem implements ChatMessage {

	public final JumpInfo seat;

	@Override
	public final int getItemType() {
		return 45;
	}

	public SeatItem(JumpInfo seat) {
		this.seat = seat;
	}
}
