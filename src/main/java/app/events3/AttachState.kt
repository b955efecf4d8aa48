/*
 * Models an attachment slot that is either empty or holds one ContentAttach.
 */
package app.events3

import com.normetra.app.live.lib_commons.model.ContentAttach

sealed interface AttachState {
    data object Idle : AttachState

    data class Attached(val attach: ContentAttach) : AttachState
}
