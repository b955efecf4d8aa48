/*
 * Data-free chat list entry whose getItemType always returns the fixed code 10.
 */
package app.live.items;

import adapter.ChatMessage;

public final class EmptyItem implements ChatMessage {

	@Override
	public final int getItemType() {
		return 10;
	}
}
