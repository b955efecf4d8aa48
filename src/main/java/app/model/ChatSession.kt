/*
 * Bundles a session's user package, message kind, strategy status, profile details, room entries
 * and string extras.
 */
package app.model

import app.util3.AppUtils

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class ChatSession(
    val name: String = AppUtils.unscramble(""),
    val item: UserPackage? = null,
    val kind: MessageType = MessageType.MSG_TYPE_NONE,
    val status: StrategyType = StrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE,
    val detail: ProfileDetails? = null,
    val entries: List<RoomInfo2> = emptyList(),
    val extras: Map<String, String> = emptyMap(),
)
