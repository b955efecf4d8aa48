package app.model5

/**
 * Takes a pushed (non-response) payload with the header record of its frame: RpcRegistry.transport
 * gets each one from ResponseDispatcher, and NotifyDecoder hands the decoded ones on to the
 * listeners of their URL.
 */
interface ResultCallback {
    fun onResult(record: MessageRecord, payload: CompressedPayload)
}
