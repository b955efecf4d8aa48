/*
 * Header entry of type 25 holding nickname, avatar, level, signature, a follow flag and an
 * intimacy relation. Every value passes through the masked constructor, and only followed can
 * change after construction.
 */
package app.live.items;

import adapter.ChatMessage;

import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;

import app.util3.AppUtils;

public final class ProfileHeaderItem implements ChatMessage {

	public final String nickname;

	public final String avatar;

	public final int level;

	public final String signature;

	public boolean followed;

	public final IntimacyRelationInfo relation;

	public ProfileHeaderItem() {
		// 63 is 0x3F, so all six mask bits are set: every argument is replaced, giving level 0, a
		// null relation, the three strings from AppUtils.unscramble and followed true.
		this(null, null, 0, null, null, 63);
	}

	@Override
	public final int getItemType() {
		return 25;
	}

	// Each set bit of defaultsMask replaces the matching argument with its default;
	// bit 0x10 sets followed.
	public ProfileHeaderItem(String nickname, String avatar, int level, String signature, IntimacyRelationInfo relation, int defaultsMask) {
		String nicknameValue = (defaultsMask & 1) != 0 ? AppUtils.unscramble("") : nickname;
		String avatarValue = (defaultsMask & 2) != 0 ? AppUtils.unscramble("") : avatar;
		String signatureValue = (defaultsMask & 8) != 0 ? AppUtils.unscramble("") : signature;
		int levelValue = (defaultsMask & 4) != 0 ? 0 : level;
		// followed has no argument of its own; for example mask 0x10 keeps every given argument
		// yet marks the header followed, while mask 0 leaves it false.
		boolean followedValue = (defaultsMask & 0x10) != 0;
		IntimacyRelationInfo relationValue = (defaultsMask & 0x20) != 0 ? null : relation;
		this.nickname = nicknameValue;
		this.avatar = avatarValue;
		this.level = levelValue;
		this.signature = signatureValue;
		this.followed = followedValue;
		this.relation = relationValue;
	}
}
