/*
 * Generic result holder; only code and data have setter methods, while message, error and status
 * are set as public fields.
 */
package app.result;

import app.live.model2.LiveRoomState;

public final class Result2<T> {

	public T data;

	public String message;

	public Throwable error;

	public Integer status;

	public Integer code;

	public final void setCode(Integer code) {
		this.code = code;
	}

	public final void setData(LiveRoomState state) {
		// The cast to T is unchecked, so this assignment never fails here; a mismatch would
		// surface only where data is later read as T.
		this.data = (T) state;
	}
}
