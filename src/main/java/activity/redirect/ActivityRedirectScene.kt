package activity.redirect

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (ActivityRedirectEnumAdapter) reads and writes it.
 */
enum class ActivityRedirectScene(override val value: Int) : WireEnum {
    ACTIVITY_REDIRECT_SCENE_NONE(0),
    ACTIVITY_REDIRECT_SCENE_IM(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ActivityRedirectScene> =
            ActivityRedirectEnumAdapter(ActivityRedirectScene::class, Syntax.PROTO_3, ACTIVITY_REDIRECT_SCENE_NONE) as ProtoAdapter<ActivityRedirectScene>
    }
}
