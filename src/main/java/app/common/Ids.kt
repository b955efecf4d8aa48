package app.common

/**
 * True when both ids are given and equal. An empty or missing id never matches, so a signed-out
 * user (empty saved uid) is never taken for the owner of an id.
 */
fun isSameId(first: String?, second: String?): Boolean = !first.isNullOrEmpty() && first == second
