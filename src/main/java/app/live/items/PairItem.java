/*
 * Chat list entry of type 47 holding two strings, left and right, fixed at construction.
 */
package app.live.items;

import adapter.ChatMessage;

public final class PairItem implements ChatMessage {

	public final String left;

	public final String right;

	@Override
	public final int getItemType() {
		return 47;
	}

	public PairItem(String left, String right) {
		this.left = left;
		this.right = right;
	}
}
