/*
 * Chat message of type 34 that adds nothing beyond the BaseMessage content, sender and user.
 */
package app.live.items;

import adapter.ChatMessage;

public final class SystemMessage2 extends BaseMessage implements ChatMessage {

	@Override
	public final int getItemType() {
		return 34;
	}

	public SystemMessage2(String content, String sender, UserState user) {
		super(content, sender, user);
	}
}
