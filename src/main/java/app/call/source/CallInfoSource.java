/*
 * Declares one suspending operation that yields the gem balance wrapped in a Result2.
 */
package app.call.source;

import app.live.model.Result2;
import app.profile.GemBalance;

import kotlin.coroutines.Continuation;

public interface CallInfoSource {
    Object fetchCallInfo(Continuation<? super Result2<GemBalance>> c);
}
