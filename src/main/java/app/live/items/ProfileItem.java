/*
 * Wraps a RankingBanner as a chat list entry whose getItemType always returns the fixed code 46.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.proto.RankingBanner;

public final class ProfileItem implements ChatMessage {

	public final RankingBanner profile;

	@Override
	public final int getItemType() {
		return 46;
	}

	public ProfileItem(RankingBanner profile) {
		this.profile = profile;
	}
}
