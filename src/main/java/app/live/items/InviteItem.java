/*
 * Chat message of type 1 that adds an inviteCode string to the content, sender and user kept by
 * BaseMessage.
 */
package app.live.items;

import adapter.ChatMessage;

public final class InviteItem extends BaseMessage implements ChatMessage {

	public final String inviteCode;

	@Override
	public final int getItemType() {
		return 1;
	}

	public InviteItem(String content, String sender, UserState user, String inviteCode) {
		super(content, sender, user);
		this.inviteCode = inviteCode;
	}
}
