package app.rpc

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ServiceTypeAdapter) reads and writes it.
 */
enum class ServiceType(override val value: Int) : WireEnum {
    SERVICE_TYPE_NONE(0),
    SERVICE_TYPE_PRIVATEROOM(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ServiceType> =
            ServiceTypeAdapter(ServiceType::class, Syntax.PROTO_3, SERVICE_TYPE_NONE) as ProtoAdapter<ServiceType>
    }
}
