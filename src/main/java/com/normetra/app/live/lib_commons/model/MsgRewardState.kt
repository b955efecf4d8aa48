package com.normetra.app.live.lib_commons.model

/**
 * The reward state of a chat message, as MsgRewardInfo sends it: state is the number on the wire.
 */
enum class MsgRewardState(val state: Int) {
    NORMAL(0),
}
