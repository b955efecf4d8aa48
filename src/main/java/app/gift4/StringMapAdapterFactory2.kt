/*
 * Supplies a Wire adapter that encodes maps of string keys to string values.
 */
package app.gift4

import com.squareup.wire.ProtoAdapter

object StringMapAdapterFactory2 : Function0<ProtoAdapter<Map<String, String>>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
