package app.live.proto2

import app.model5.RpcResponse

/** The callback that Gateway.createRecord hands each response to. */
typealias RpcListener = (RpcResponse) -> Unit
