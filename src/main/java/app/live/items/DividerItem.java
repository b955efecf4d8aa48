/*
 * Data-free chat list entry whose getItemType always returns the fixed code 33.
 */
package app.live.items;

import adapter.ChatMessage;

public final class DividerItem implements ChatMessage {

	@Override
	public final int getItemType() {
		return 33;
	}
}
