/*
 * Returns a Wire map adapter whose keys and values are both encoded as strings.
 */
package app.gift4

import com.squareup.wire.ProtoAdapter

internal object StringMapAdapterSupplier : Function0<ProtoAdapter<Map<String, String>>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)}
