/*
 * Wraps an Endpoint as a chat list entry whose getItemType always returns 11.
 */
package app.live.items;

import adapter.ChatMessage;

import app.model3.Endpoint;

public final class MenuItem implements ChatMessage {

	public final Endpoint menu;

	@Override
	public final int getItemType() {
		return 11;
	}

	public MenuItem(Endpoint menu) {
		this.menu = menu;
	}
}
