package com.normetra.app.live.lib_commons.model.live

/** Where a user's mic seat is on screen: the seat index (-1 for the local or video seat), its screen position and the user. */
class MicPositionData {
    var index: Int = 0
    var position: IntArray? = null
    var uid: String? = null
}
