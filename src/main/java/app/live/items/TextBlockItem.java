/*
 * Chat list entry of type 26 holding one text string; the no-argument constructor fills it from
 * AppUtils.unscramble of an empty string.
 */
package app.live.items;

import adapter.ChatMessage;

import app.util3.AppUtils;

public final class TextBlockItem implements ChatMessage {

	public final String text;

	@Override
	public final int getItemType() {
		return 26;
	}

	public TextBlockItem(String text) {
		this.text = text;
	}

	public TextBlockItem() {
		this(AppUtils.unscramble(""));
	}
}
