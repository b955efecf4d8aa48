/*
 * Data-free chat list entry whose getItemType always returns the fixed code 35.
 */
package app.live.items;

import adapter.ChatMessage;

public final class FooterItem implements ChatMessage {

	@Override
	public final int getItemType() {
		return 35;
	}
}
