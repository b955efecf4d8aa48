/*
 * Chat list entry of type 36 holding an error code and reason. toString builds its text from
 * unscrambled fragments joined with the code, the literal true, the reason and a closing "')".
 */
package app.live.items;

import adapter.ChatMessage;

import app.util3.AppUtils;

public final class ErrorItem implements ChatMessage {

	public final int code;

	public final String reason;

	public ErrorItem(int code, String reason) {
		this.code = code;
		this.reason = reason;
	}

	@Override
	public final int getItemType() {
		return 36;
	}

	@Override
	public final String toString() {
		return AppUtils.unscramble("Coemmae=osnssauAglmeehGstiuatesGMrR(") + this.code + AppUtils.unscramble(",l yPsa'i=") + true + AppUtils.unscramble("'du i',=") + reason + "')";
	}
}
