package app.live.ui5

import com.normetra.app.live.live.base_comm.BaseRoomParams

/**
 * Forwards visibility changes to the panel when the room params allow it
 */
class VisibilityHandler( private val panel: LiveRoomPanelFragment) : (Boolean) -> Unit {
        /**
         * Does nothing when roomParams is null or the room is not type two.
         */
        override fun invoke(visible: Boolean) {
            val params: BaseRoomParams? = panel.roomParams
            params?.run {
                if (isRoomTypeTwo) {
                    panel.setAnchorVisible(visible)
                }
            }
        }
    }
