/*
 * Wraps a LiveUserCard as a chat list entry whose getItemType always returns the fixed code 30.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.LiveUserCard;

public final class MicQueueItem implements ChatMessage {

	public final LiveUserCard micQueue;

	@Override
	public final int getItemType() {
		return 30;
	}

	public MicQueueItem(LiveUserCard micQueue) {
		this.micQueue = micQueue;
	}
}
