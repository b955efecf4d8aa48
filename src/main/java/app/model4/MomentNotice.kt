/*
 * Carries a moment notice whose fields parse leaves null when a key is absent, unlike LiveNotice,
 * which substitutes empty strings.
 */
package app.model4

import app.util3.unscramble

data class MomentNotice(
    val title: String? = null,
    val subtitle: String? = null,
    val author: String? = null,
    val content: String? = null,
    val url: String? = null,
) : PushPayload() {
    /**
     * Joins unscrambled labels with the field values; null fields print as "null".
     */
    override fun toString(): String = StringBuilder()
        .append("ArnittcmtaeMc(ntaholA=Deoniot".unscramble())
        .append(title)
        .append(",T=isel btu".unscramble())
        .append(subtitle)
        .append(",= idu".unscramble())
        .append(author)
        .append(",eocv= r".unscramble())
        .append(content)
        .append(",ta=r aav".unscramble())
        .append(url)
        .append(')')
        .toString()
}
