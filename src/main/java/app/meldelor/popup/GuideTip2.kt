package app.meldelor.popup

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GuideTipAdapter) reads and writes it.
 */
enum class GuideTip2(override val value: Int) : WireEnum {
    GUIDE_TIP_SCENE_NONE(0),
    GUIDE_TIP_SCENE_IM(1),
    GUIDE_TIP_SCENE_CALLING(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GuideTip2> =
            GuideTipAdapter(GuideTip2::class, Syntax.PROTO_3, GUIDE_TIP_SCENE_NONE) as ProtoAdapter<GuideTip2>
    }
}
