package app.strategy

import app.callstatus.CallStatus
import app.config2.CallMediaType
import appcontext.AppContext
import com.normetra.app.live.R

/**
 * How a call screen runs for its scene. BaseCallActivity2 picks [AutoCallStrategy] for the
 * AutoCall scene and [DefaultCallStrategy] for every other one; CallRoomActivity stores it as the
 * call's [CallStatus], whose hint the dialing screen shows.
 */
interface CallStrategy : CallStatus

/** The strategy of a call that the app starts by itself (the AutoCall scene). */
class AutoCallStrategy : CallStrategy {
    override fun hintFor(callType: CallMediaType?, connected: Boolean): CharSequence? =
        if (connected) super.hintFor(callType, true)
        else AppContext.getContext().getString(R.string.call_hint_matching)
}

/** The strategy of every call scene other than AutoCall. */
class DefaultCallStrategy : CallStrategy
