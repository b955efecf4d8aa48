package com.normetra.app.live.lib_commons.model

/**
 * The operation tag a user's card carries in the live lists: the operation's id (0 or less when
 * none, which the lists and click reports treat as no operation), its tag, the tag image that
 * LiveUserAdapter loads, and whether it marks a recommended party room.
 */
class OperationTag {
    var operId: Int = 0
    var operTag: String? = null
    var tagUrl: String? = null
    var isPartyRecommend: Boolean = false
}
