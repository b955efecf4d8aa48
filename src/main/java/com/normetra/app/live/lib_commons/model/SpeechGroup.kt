/*
 * Pairs a nullable list of UserInfo with an integer named left.
 */
package com.normetra.app.live.lib_commons.model

data class SpeechGroup(
    val list: List<UserInfo>?,
    val left: Int
)
