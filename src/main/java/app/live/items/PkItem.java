/*
 * Wraps an OwnerInfoResult as a chat list entry whose getItemType always returns code 22.
 */
package app.live.items;

import adapter.ChatMessage;

import app.live.model4.OwnerInfoResult;

public final class PkItem implements ChatMessage {

	public final OwnerInfoResult pk;

	@Override
	public final int getItemType() {
		return 22;
	}

	public PkItem(OwnerInfoResult pk) {
		this.pk = pk;
	}
}
