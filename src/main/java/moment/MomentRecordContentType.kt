package moment

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; MomentRecordContentTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class MomentRecordContentType(
  override val `value`: Int,
) : WireEnum {
  MOMENT_RECORD_CONTENT_TYPE_NONE(0),
  MOMENT_RECORD_CONTENT_TYPE_VIDEO(1),
  MOMENT_RECORD_CONTENT_TYPE_IMAGE_GALLERY(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MomentRecordContentType> =
        MomentRecordContentTypeAdapter(MomentRecordContentType::class, Syntax.PROTO_3, MOMENT_RECORD_CONTENT_TYPE_NONE) as ProtoAdapter<MomentRecordContentType>
  }
}
