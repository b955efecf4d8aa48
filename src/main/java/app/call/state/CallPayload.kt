package app.call.state

import com.normetra.app.live.lib_commons.model.CallData

/** Posted sticky on the bus once a call is set up: the call's data from the server, or null. */
class CallPayload(@JvmField val data: CallData?)
