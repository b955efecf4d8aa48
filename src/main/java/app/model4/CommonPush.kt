/*
 * Holds the fields of a general push payload built by PushPayload.parse, where a missing priority
 * becomes 1 and missing tags or scores become empty lists. Its toString joins unscrambled labels
 * with each field value in declaration order and closes with ')'.
 */
package app.model4

import app.util3.unscramble

data class CommonPush(
    val name: String?,
    val priority: Int,
    val tags: List<String>?,
    val scores: List<Float>?,
    val title: String?,
    val subtitle: String?,
    val url: String?,
    val imageUrl: String?,
    val message: String?,
    val extra: String?,
) : PushPayload() {
    /**
     * The labels come from scrambled literals rather than from the property names, and null fields
     * print as "null".
     */
    override fun toString() = StringBuilder()
        .append("DitaorpcteeAaUnDlivkrnleoc=(".unscramble())
        .append(name)
        .append(",eloyv=tSecr ".unscramble())
        .append(priority)
        .append(",rnobilgt=e odaCsGr".unscramble())
        .append(tags)
        .append(",rnos dofbeO=teafisrltGCg".unscramble())
        .append(scores)
        .append(",ng=dUgeElamrbI ".unscramble())
        .append(title)
        .append(",litt= e".unscramble())
        .append(subtitle)
        .append(",loilt=oCrte ".unscramble())
        .append(url)
        .append(",t nnoe=ct".unscramble())
        .append(imageUrl)
        .append(",to nre=Cnotocl".unscramble())
        .append(message)
        .append(",iop=gDnve iknailntea".unscramble())
        .append(extra)
        .append(')')
        .toString()
}
