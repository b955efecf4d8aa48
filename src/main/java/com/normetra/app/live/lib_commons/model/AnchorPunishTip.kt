/*
 * Immutable pair of an avatar and a message, both required, without defaults.
 */
package com.normetra.app.live.lib_commons.model

data class AnchorPunishTip(

    val avatar: String,
    val msg: String
)
