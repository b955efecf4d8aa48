/*
 * Callback that posts a DeferredTabTask for its mic onto the owner's mainHandler.
 */
package app.live.dialog2

import app.live.tabs.DeferredTabTask

class ShowTipsAction(val owner: MicGameWonFragment, val micIndex: Int) : () -> Unit {
    override fun invoke() {
        owner.mainHandler.post(DeferredTabTask(micIndex, 3, owner))
    }
}
