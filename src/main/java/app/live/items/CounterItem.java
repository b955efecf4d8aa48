/*
 * Chat list entry of type 32 with mutable count and max, both starting at zero.
 */
package app.live.items;

import adapter.ChatMessage;

public final class CounterItem implements ChatMessage {

	public int count;

	public int max;

	@Override
	public final int getItemType() {
		return 32;
	}
}
