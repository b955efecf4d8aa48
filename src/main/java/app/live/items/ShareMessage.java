/*
 * Chat message of type 6 that adds a FollowMessage shareTarget to the content, sender and user
 * kept by BaseMessage, all fixed at construction.
 */
package app.live.items;

import adapter.ChatMessage;

import app.gift.attachment.FollowMessage;

public final class ShareMessage extends BaseMessage implements ChatMessage {

	public final FollowMessage shareTarget;

	@Override
	public final int getItemType() {
		return 6;
	}

	public ShareMessage(String content, String sender, UserState user, FollowMessage shareTarget) {
		super(content, sender, user);
		this.shareTarget = shareTarget;
	}
}
