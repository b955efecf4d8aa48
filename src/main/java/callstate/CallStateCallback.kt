package callstate

/**
 * Told how a placed call ended: answered or not (CallStateTracker reports it for the missed-call
 * dialog; MissedCallFragment hands one to CallHelper.placeCall).
 */
fun interface CallStateCallback {
    fun onChanged(answered: Boolean)
}
