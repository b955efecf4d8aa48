/*
 * Wraps a UserState as a chat list entry whose getItemType always returns 4.
 */
package app.live.items;

import adapter.ChatMessage;

public final class UserItem implements ChatMessage {

	public final UserState user;

	@Override
	public final int getItemType() {
		return 4;
	}

	public UserItem(UserState user) {
		this.user = user;
	}
}
