/*
 * Builds a fresh ContactRequest from the key and the entry's intValue on each call.
 */
package live.ui.callbacks

class EntryFactory(
    private val key: String,
    private val value: DrawEntry
) : () -> ContactRequest {

    override fun invoke(): ContactRequest {
        return ContactRequest(key, value.intValue)
    }
}
