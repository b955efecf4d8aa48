/*
 * Chat list entry holding a single url string, reported as type 101.
 */
package app.live.items;

import adapter.ChatMessage;

public final class BannerItem implements ChatMessage {

	public final String url;

	@Override
	public final int getItemType() {
		return 101;
	}

	public BannerItem(String url) {
		this.url = url;
	}
}
