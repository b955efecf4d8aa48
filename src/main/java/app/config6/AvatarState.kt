package app.config6

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ReportBussSceneAdapter) reads and writes it.
 */
enum class AvatarState(override val value: Int) : WireEnum {
    REPORT_BUSS_VERC_SCENE_NONE(0),
    REPORT_BUSS_VERC_SCENE_APP_START(1),
    REPORT_BUSS_VERC_SCENE_APP_HOME(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<AvatarState> =
            ReportBussSceneAdapter(AvatarState::class, Syntax.PROTO_3, REPORT_BUSS_VERC_SCENE_NONE) as ProtoAdapter<AvatarState>
    }
}
