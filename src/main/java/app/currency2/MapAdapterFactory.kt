/*
 * Each invoke() call builds a new string-to-string proto map adapter.
 */
package app.currency2

import com.squareup.wire.ProtoAdapter

object MapAdapterFactory : Function0<ProtoAdapter<Map<*,*>>> by {
  ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) as ProtoAdapter<Map<*,*>>
}
