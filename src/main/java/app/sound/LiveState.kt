/*
 * Holds process-wide call state: a once-computed negation of the special-permission check, plus a
 * copy-on-write list of call event listeners.
 */
package app.sound

import app.call.incoming.CallEventListener
import com.normetra.app.live.internal.dialog.PermissionDialogs
import java.util.concurrent.CopyOnWriteArrayList

object LiveState {
    val notInCallFlag: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) { !PermissionDialogs.needsSpecialPermission() }

    val listeners: CopyOnWriteArrayList<CallEventListener> = CopyOnWriteArrayList()
}
