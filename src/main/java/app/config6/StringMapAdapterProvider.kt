package app.config6

import com.squareup.wire.ProtoAdapter

// Supplies the string-to-string map adapter on first use.
object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, String>> {
    /**
     * This builds a new adapter on every call. AbTestResultAdapter calls it once through lazy.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(
        ProtoAdapter.STRING,
        ProtoAdapter.STRING,
    )
}
