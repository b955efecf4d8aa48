/*
 * Data-free chat list entry whose getItemType always returns the fixed code 24.
 */
package app.live.items;

import adapter.ChatMessage;

public final class LoadingItem implements ChatMessage {

	@Override
	public final int getItemType() {
		return 24;
	}
}
