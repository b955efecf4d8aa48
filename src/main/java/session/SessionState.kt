package session

import app.live.model4.KeyValue

/**
 * The room event that waits to be handed on. AppUtils2.dispatchEvent clears it as it posts a new
 * room event (code 4121), so no earlier one is handed on after it.
 */
object SessionState {
    @JvmStatic
    @Volatile
    var pending: KeyValue? = null
}
