package app.config6

import com.squareup.wire.ProtoAdapter

// Supplies the adapter for a string-keyed map of AbTestGroup entries.
object StringMapAdapterFactory : () -> ProtoAdapter<Map<String, AbTestGroup>> {
  /**
   * Nothing here caches the result. Each invoke calls newMapAdapter again.
   */
  override fun invoke(): ProtoAdapter<Map<String, AbTestGroup>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AbTestGroup.ADAPTER)
}
