package app.config6

import com.squareup.wire.ProtoAdapter

// Supplies the adapter for a string-keyed map of ConfigValue entries.
object StringMapAdapterFactory : () -> ProtoAdapter<Map<String, ConfigValue>> {
  /**
   * Nothing here caches the result. Each invoke calls newMapAdapter again.
   */
  override fun invoke(): ProtoAdapter<Map<String, ConfigValue>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ConfigValue.ADAPTER)
}
