/*
 * Chat message of type 7 that adds a roomTag string to the content, sender and user kept by
 * BaseMessage.
 */
package app.live.items;

import adapter.ChatMessage;

public final class EnterMessage extends BaseMessage implements ChatMessage {

	public final String roomTag;

	@Override
	public final int getItemType() {
		return 7;
	}

	public EnterMessage(String content, String sender, UserState user, String roomTag) {
		super(content, sender, user);
		this.roomTag = roomTag;
	}
}
