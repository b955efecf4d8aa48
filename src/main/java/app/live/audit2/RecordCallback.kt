package app.live.audit2

/**
 * The joint service that takes over an incoming private call in the "v2" call process: the
 * incoming-call dialogs hand it the answer (onStart) or the decline (onStop). Looked up through
 * ChatUtils.getJointService.
 */
interface RecordCallback {
    fun onStart()

    fun onStop()
}
