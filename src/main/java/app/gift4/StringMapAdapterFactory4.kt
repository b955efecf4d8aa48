package app.gift4

import com.squareup.wire.ProtoAdapter

// Supplies a string-to-string map adapter on demand.
object StringMapAdapterFactory4 : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Builds a new map adapter on every call; nothing is cached.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }
}
