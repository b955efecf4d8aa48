/*
 * Supplies a new Wire map adapter for string keys and 64-bit integer values on each call.
 */
package app.live.proto2

import com.squareup.wire.ProtoAdapter

object StringInt64MapAdapterFactory : () -> ProtoAdapter<Map<String, Long>> {
  override fun invoke(): ProtoAdapter<Map<String, Long>> =
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT64)
}
