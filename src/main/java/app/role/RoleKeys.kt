package app.role

/**
 * Whether a user type names an anchor: every anchor kind that the code compares against
 * ("t_anchor" and "c_anchor" in LoginFlow, "exotic_anchor" in UserInfo) ends in "anchor", while
 * viewers are "user", "interviewee" or a robot type.
 */
fun isAnchorKey(utype: String?): Boolean = utype?.endsWith("anchor") == true
