/*
 * Chat list entry of type 21 holding one title string fixed at construction.
 */
package app.live.items;

import adapter.ChatMessage;

public final class TitleItem implements ChatMessage {

	public final String title;

	@Override
	public final int getItemType() {
		return 21;
	}

	public TitleItem(String title) {
		this.title = title;
	}
}
