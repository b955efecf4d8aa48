package com.normetra.app.live.lib_commons.model.bag

import java.io.Serializable

/**
 * The frames a user wears: around the avatar, the profile and the chat bubbles. A user's profile
 * carries it, and PersonalDecorationsStore keeps the signed-in user's as JSON, one slot replaced at a
 * time when a bag item is worn.
 */
data class PersonalDecorationsData(
    var avatarFrame: BagResItem? = null,
    var profileFrame: BagResItem? = null,
    var chatFrame: BagResItem? = null,
) : Serializable
