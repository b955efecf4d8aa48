/*
 * Mutable holder pairing a uid with an access token, both defaulting empty.
 */
package com.normetra.app.live.lib_commons.model

data class AccountInfo(
    var uid: String = "",

    var accessToken: String = ""
)
