/*
 * Wraps a ResourceRef as a chat list entry whose getItemType always returns the fixed code 41.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.ResourceRef;

public final class RedPacketItem implements ChatMessage {

	public final ResourceRef packet;

	@Override
	public final int getItemType() {
		return 41;
	}

	public RedPacketItem(ResourceRef packet) {
		this.packet = packet;
	}
}
