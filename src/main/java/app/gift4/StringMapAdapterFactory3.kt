/*
 * Returns, on each call, a new Wire map adapter whose keys and values are both protobuf strings.
 */
package app.gift4

import com.squareup.wire.ProtoAdapter

object StringMapAdapterFactory3 : Function0<ProtoAdapter<Map<String, String>>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
