/*
 * A source of keyword Toggle results for a StatusMessage, using the suspend calling convention.
 */
package keyword;

import app.live.model.Result2;
import app.status.StatusMessage;
import app.status.Toggle;

import kotlin.coroutines.Continuation;

public interface KeywordDataSource {
    Object fetch(StatusMessage msg, Continuation<? super Result2<Toggle>> cont);
}
