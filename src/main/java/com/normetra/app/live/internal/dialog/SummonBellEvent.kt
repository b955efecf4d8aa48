package com.normetra.app.live.internal.dialog

/** Posted on the event bus when a summon bell asks the chat to open its input or its gift panel; type names which. */
data class SummonBellEvent(val type: String)
