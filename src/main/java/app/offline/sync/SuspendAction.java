/*
 * Work in Kotlin continuation-passing form, started by TaskLauncher.launch.
 */
package app.offline.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object run(Continuation<? super Unit> continuation);
}
