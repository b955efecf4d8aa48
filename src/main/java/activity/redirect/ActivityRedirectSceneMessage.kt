/*
 * Wire protobuf message carrying a single ActivityRedirectScene enum under tag 1, plus unknown
 * fields. The ADAPTER treats ACTIVITY_REDIRECT_SCENE_NONE as the default: that value is neither
 * sized nor written, and decode yields it when tag 1 is absent. Enum numbers that
 * ActivityRedirectScene does not recognize are kept as unknown varint fields instead of failing
 * the decode, so they are written back on re-encode.
 */
package activity.redirect

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class ActivityRedirectSceneMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.activity.ActivityRedirectScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val scene: ActivityRedirectScene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityRedirectSceneMessage, Nothing>(ADAPTER, unknownFields) {

  /**
   * No builder exists, so construct directly or use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Same scene, with the given unknown fields.
  fun copy(unknownFields: ByteString): ActivityRedirectSceneMessage = ActivityRedirectSceneMessage(scene, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectSceneMessage) return false
    if (unknownFields != other.unknownFields) return false
    // Unknown fields are compared first, so an unrecognized scene number kept there makes two
    // otherwise equal messages differ.
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is cached in the same way as the item message, with 0 meaning not yet computed.
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The scene is appended through its own toString, with no sanitize step, and it appears even
    // when it is NONE.
    result += AppUtils.unscramble("s=cnee") + scene
    return result.joinToString(prefix = AppUtils.unscramble("LctiRsvdeARttrietcyie{iq"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityRedirectSceneMessage> = object : ProtoAdapter<ActivityRedirectSceneMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityRedirectSceneMessage::class, 
      AppUtils.unscramble("tge.actsiReqopmayAtrygc..tdel/vciesivtatippt.iciRioiLeoy"),
      PROTO_3, 
      null, 
      AppUtils.unscramble("acto/ittparvipi.oy")
    ) {
      override fun encodedSize(value: ActivityRedirectSceneMessage): Int {
        var size = value.unknownFields.size
        // A non-NONE scene costs one tag byte plus the varint of its enum number, while NONE
        // contributes 0 bytes, so sizing matches encode.
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE) size += ActivityRedirectScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActivityRedirectSceneMessage) {
        // Unknown fields, including any unrecognized scene numbers, are written after the known
        // scene.
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE) ActivityRedirectScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ActivityRedirectSceneMessage) {
        // The reverse writer takes the unknown fields first so that they end up after the scene.
        writer.writeBytes(value.unknownFields)
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE) ActivityRedirectScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectSceneMessage {
        // The variable starts at NONE, so a payload without tag 1 decodes to NONE. A tag-1 value
        // that is not recognized leaves the previous value in place.
        var scene: ActivityRedirectScene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              scene = ActivityRedirectScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognized number is stored as a varint unknown field under tag 1, so
              // re-encoding writes it back and equality takes it into account.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectSceneMessage(
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown fields, including any unrecognized scene numbers saved by
      // decode, while keeping scene as it is.
      override fun redact(value: ActivityRedirectSceneMessage): ActivityRedirectSceneMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
