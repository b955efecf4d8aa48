/*
 * Chat list entry of type 27 pairing a UserCardAttachment target with an IntimacyRelationInfo;
 * both are stored as given and, being final, are never replaced after construction.
 */
package app.live.items;

import adapter.ChatMessage;

import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;

import app.gift.attachment.UserCardAttachment;

public final class IntimacyItem implements ChatMessage {

	public final UserCardAttachment target;

	public final IntimacyRelationInfo intimacy;

	@Override
	public final int getItemType() {
		return 27;
	}

	public IntimacyItem(UserCardAttachment target, IntimacyRelationInfo intimacy) {
		this.target = target;
		this.intimacy = intimacy;
	}
}
