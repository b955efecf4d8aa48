/*
 * Returns, untyped, a Wire map adapter from String keys to ScalarValueMessage values.
 */
package app.live.proto

import com.squareup.wire.ProtoAdapter

internal fun MapAdapterProvider2(): Any? = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
    ScalarValueMessage.ADAPTER)
