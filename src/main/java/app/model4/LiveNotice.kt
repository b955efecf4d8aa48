/*
 * Carries a live-stream notice; parse fills every field with an empty string when its key is
 * missing, so the null defaults apply only when the class is built directly.
 */
package app.model4

import app.util3.unscramble

data class LiveNotice(
    val liveId: String? = null,
    val title: String? = null,
    val cover: String? = null,
    val anchor: String? = null,
    val content: String? = null,
) : PushPayload() {
    /**
     * Each field is prefixed by an unscrambled label literal, and the string ends with ')'.
     */
    override fun toString(): String = StringBuilder()
        .append("LcDariiaovnc=aUthodn(iAte".unscramble())
        .append(liveId)
        .append(",el=d vIi".unscramble())
        .append(title)
        .append(",erv=oilCe v".unscramble())
        .append(cover)
        .append(",litt= e".unscramble())
        .append(anchor)
        .append(",T=isel btu".unscramble())
        .append(content)
        .append(')')
        .toString()
}
