/*
 * Callback that replaces the room state helper's state source with each list it receives.
 */
package app.live.flow

import app.live.model4.SmallWindowList
import app.live.room6.RoomStateHelper

internal object ChatServiceAssigner : (SmallWindowList) -> Unit {
    override fun invoke(list: SmallWindowList) {
        RoomStateHelper.stateSource = list
    }
}
