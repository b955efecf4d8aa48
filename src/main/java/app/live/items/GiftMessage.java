/*
 * Chat message of type 3 that adds a giftName string to the content, sender and user kept by
 * BaseMessage.
 */
package app.live.items;

import adapter.ChatMessage;

public final class GiftMessage extends BaseMessage implements ChatMessage {

	public final String giftName;

	@Override
	public final int getItemType() {
		return 3;
	}

	public GiftMessage(String content, String sender, UserState user, String giftName) {
		super(content, sender, user);
		this.giftName = giftName;
	}
}
