/*
 * Chat message of type 2 that adds the GiftMsgAttachment being answered to the BaseMessage fields;
 * replyText is not taken from the caller but always set from AppUtils.unscramble of an empty
 * string.
 */
package app.live.items;

import adapter.ChatMessage;

import app.gift.attachment.GiftMsgAttachment;

import app.util3.AppUtils;

public final class ReplyMessage extends BaseMessage implements ChatMessage {

	public final GiftMsgAttachment replyTo;

	public final String replyText;

	public ReplyMessage(String content, String sender, UserState user, GiftMsgAttachment replyTo) {
		super(content, sender, user);
		this.replyTo = replyTo;
		this.replyText = AppUtils.unscramble("");
	}

	@Override
	public final int getItemType() {
		return 2;
	}
}
