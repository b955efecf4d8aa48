package app.gift4

import com.squareup.wire.ProtoAdapter

// Supplies a string-to-string map adapter on demand.
object StringToStringMapAdapterFactory4 : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Returns a fresh adapter per call rather than one shared instance.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }
}
