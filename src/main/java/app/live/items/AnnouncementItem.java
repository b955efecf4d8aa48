/*
 * Wraps a BannerItem2 as a chat list entry whose getItemType always returns the fixed code 40.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.BannerItem2;

public final class AnnouncementItem implements ChatMessage {

	public final BannerItem2 announcement;

	@Override
	public final int getItemType() {
		return 40;
	}

	public AnnouncementItem(BannerItem2 announcement) {
		this.announcement = announcement;
	}
}
