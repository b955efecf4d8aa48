/*
 * Name-value tag; its mutable selected flag sits outside the constructor, so equals and copy
 * ignore it.
 */
package model

import app.util3.AppUtils

data class PrivateRoomTag(
    @JvmField val name: String = AppUtils.unscramble(""),
    val value: String = AppUtils.unscramble("")
) {
    var selected: Boolean = false
}
