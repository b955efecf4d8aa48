/*
 * Adapts a (String, KeyValue) callback into a FloatAnimController.handleFloatClick call that also
 * passes its owner.
 */
package app.live.gift2

import app.live.model4.KeyValue

class ItemUpdateAction(private val owner: FloatAnimController) :
    (String, KeyValue) -> Unit {
    override fun invoke(p1: String, p2: KeyValue) {
        FloatAnimController.handleFloatClick(owner, p1, p2)
    }
}
