package com.normetra.app.live.lib_commons.model

/** The union (agency) the user belongs to, as getUnion answers; the account settings show its id. */
data class Union(val unionId: String? = null)
