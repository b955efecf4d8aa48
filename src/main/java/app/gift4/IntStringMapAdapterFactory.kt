package app.gift4

import com.squareup.wire.ProtoAdapter

/**
 * Factory for creating proto adapters for map fields (Int to String).
 */
class IntStringMapAdapterFactory : () -> Any {
    /**
     * Returns a new Int-to-String map adapter on every call, typed as Any.
     */
    override fun invoke(): Any {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING)
    }
}
