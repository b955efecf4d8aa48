/*
 * Click callback for the game-won float view; it forwards the uid and key-value straight to
 * handleFloatClick.
 */
package app.live.gift2

import app.live.model4.KeyValue

class GameClickHandler(val controller: FloatAnimController) : (String, KeyValue) -> Unit {
    override fun invoke(uid: String, keyValue: KeyValue) {
        FloatAnimController.handleFloatClick(controller, uid, keyValue)
    }
}
