package app.anchor

import com.squareup.wire.ProtoAdapter

/**
 * Supplies an adapter for a map of string keys to int32 values.
 */
public object MapAdapterFactory : Function0<Any?> {
    /**
     * Builds a fresh adapter on every call; callers must cast the result.
     */
    override fun invoke(): Any? =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32)
}
