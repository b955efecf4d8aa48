package app.call.state

import com.normetra.app.live.lib_commons.model.reddot.RedDotData

/** Posted on the bus when the red dots change: the live map of red dots by their unique id. */
class RedDotsUpdatedEvent(@JvmField val redDots: Map<String, RedDotData>)
