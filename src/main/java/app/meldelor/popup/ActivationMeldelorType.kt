package app.meldelor.popup

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ActivationMeldelorTypeAdapter) reads and writes it.
 */
enum class ActivationMeldelorType(override val value: Int) : WireEnum {
    ACTIVATION_MELDELOR_TYPE_NONE(0),
    ACTIVATION_MELDELOR_TYPE_PROMOTE(1),
    ACTIVATION_MELDELOR_TYPE_ACTIVE(2),
    ACTIVATION_MELDELOR_TYPE_NEW_USER(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ActivationMeldelorType> =
            ActivationMeldelorTypeAdapter(ActivationMeldelorType::class, Syntax.PROTO_3, ACTIVATION_MELDELOR_TYPE_NONE) as ProtoAdapter<ActivationMeldelorType>
    }
}
