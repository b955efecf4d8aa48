/*
 * Sets the holder's titleText to the second argument; a non-String value throws.
 */
package app.live.room4

class SetSubtitleLambda(private val holder: CoverUploadHolder) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        holder.titleText.text = p2 as String?
    }
}
