/*
 * Chat list entry of type 12 carrying placeholder text; the no-argument constructor fills it from
 * AppUtils.unscramble of an empty string.
 */
package app.live.items;

import adapter.ChatMessage;

import app.util3.AppUtils;

public final class EmptyTextItem implements ChatMessage {

	public final String placeholder;

	public EmptyTextItem() {
		this(AppUtils.unscramble(""));
	}

	@Override
	public final int getItemType() {
		return 12;
	}

	public EmptyTextItem(String placeholder) {
		this.placeholder = placeholder;
	}
}
