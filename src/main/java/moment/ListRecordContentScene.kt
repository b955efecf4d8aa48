package moment

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; ListRecordContentSceneAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class ListRecordContentScene(
  override val `value`: Int,
) : WireEnum {
  LIST_RECORD_CONTENT_SCENE_NONE(0),
  LIST_RECORD_CONTENT_SCENE_HIGHLIGHT(1),
  LIST_RECORD_CONTENT_SCENE_LIVE_END(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListRecordContentScene> =
        ListRecordContentSceneAdapter(ListRecordContentScene::class, Syntax.PROTO_3, LIST_RECORD_CONTENT_SCENE_NONE) as ProtoAdapter<ListRecordContentScene>
  }
}
