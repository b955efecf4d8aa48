/*
 * Supplies a Wire adapter for maps of int64 keys to int64 values.
 */
package app.live.proto

import com.squareup.wire.ProtoAdapter

object Int64MapAdapterSupplier : Function0<Any> {
  override fun invoke(): Any {
    return ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, ProtoAdapter.INT64)
  }
}
