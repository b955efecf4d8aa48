/*
 * Wraps a GameInfo as a chat list entry whose getItemType always returns the fixed code 16.
 */
package app.live.items;

import adapter.ChatMessage;

import com.normetra.app.live.lib_commons.model.live.GameInfo;

public final class GameItem implements ChatMessage {

	public final GameInfo game;

	@Override
	public final int getItemType() {
		return 16;
	}

	public GameItem(GameInfo game) {
		this.game = game;
	}
}
