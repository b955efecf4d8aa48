package app.callback5

import app.model5.MessageRecord

/** Takes each frame that the RPC socket receives: its header record and its payload bytes. */
interface PayloadCallback {
    fun onPayload(record: MessageRecord, bs: ByteArray)
}
