/*
 * Takes raw payload bytes together with their message record and lets NotifyParser sort them into
 * RPC responses, push payloads and parse errors. Responses go to the pending call in RpcRegistry,
 * push payloads go to its transport callback, and errors and unmatched responses are reported
 * through ReportSender.
 */
package app.events8

import app.callback5.PayloadCallback
import app.chat.protocol.NotifyParser
import app.errors2.ErrorCode2
import app.errors2.ReportSender
import app.errors2.TypedError
import app.model5.MessageRecord
import app.util3.AppUtils

/**
 * Parses inbound payloads: RPC responses go to the matching pending call in
 * [RpcRegistry], other payloads to [RpcRegistry.transport], and failures
 * are reported through [ReportSender].
 */
class ResponseDispatcher : PayloadCallback {
    override fun onPayload(record: MessageRecord, bs: ByteArray) {
        // Because of the safe call, push payloads are dropped while RpcRegistry.transport is still
        // null.
        NotifyParser.parseNotify(
            data = bs,
            record = record,
            onResponse = { id, response ->
                val pending = RpcRegistry.pendingCalls[id]
                if (pending == null) {
                    // A response whose id has no pending call is not dropped silently; it is
                    // reported as lost, along with the record's body, sender and recipient.
                    ReportSender.sendReports(
                        TypedError(
                            data = record.body,
                            from = record.sender,
                            to = record.recipient,
                            code = ErrorCode2.RPC_RESPONSE_LOST,
                            msg = AppUtils.unscramble("Lrnos:e o tpess") + response
                        )
                    )
                } else {
                    // This method looks the pending entry up but does not remove it.
                    pending.onResponse(response)
                }
            },
            onNotify = { payload ->
                RpcRegistry.transport?.onResult(record, payload)
            },
            onError = { code, msg ->
                ReportSender.sendReports(
                    TypedError(
                        data = record.body,
                        from = record.sender,
                        to = record.recipient,
                        code = code,
                        msg = msg
                    )
                )
            }
        )
    }
}
