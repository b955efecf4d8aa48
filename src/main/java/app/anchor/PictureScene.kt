/*
 * Models a proto3 Wire message holding two string fields, picture_url and scene, plus
 * unknown-field bytes met while decoding. The companion ADAPTER encodes, sizes and decodes it. It
 * leaves out any field that is the empty string and restores empty strings for fields absent from
 * the input. equals and hashCode use both fields and the unknown bytes, with the hash cached in
 * the base class. redact goes through copy to drop only the unknown bytes.
 */
package app.anchor

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class PictureScene(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pictureUrl",
    schemaIndex = 0,
  )
  val picture_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val scene: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PictureScene, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * redact uses this to keep both strings and replace only unknownFields.
   */
  public fun copy(unknownFields: ByteString): PictureScene =
      PictureScene(picture_url, scene, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PictureScene) return false
    if (unknownFields != other.unknownFields) return false
    if (picture_url != other.picture_url) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not computed yet, so the hash is built once per instance unless it
    // happens to be 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + picture_url.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values pass through sanitize before being placed in the text.
    result += StringDecoder2.decode("prlu=_tceriu") + sanitize(picture_url)
    result += StringDecoder2.decode("s=cnee") + sanitize(scene)
    return result.joinToString(prefix = StringDecoder2.decode("CAruqkPeeoRntcrhh{ccei"), separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<PictureScene> = object : ProtoAdapter<PictureScene>(
      FieldEncoding.LENGTH_DELIMITED, 
      PictureScene::class, 
      StringDecoder2.decode("tge.an.kote.ao.rAPeep/hciqgmocrophcoinychlCpesRuicra"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("an.ocr/patrooihp")
    ) {
      override fun encodedSize(value: PictureScene): Int {
        var size = value.unknownFields.size
        // For a string, the size is the key, a varint length and the UTF-8 bytes, so picture_url =
        // "abc" adds 1 + 1 + 3 = 5. These tests must mirror encode so the size matches what is
        // written.
        if (value.picture_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.picture_url)
        if (value.scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PictureScene) {
        if (value.picture_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.picture_url)
        if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // The buffer is filled back to front, so writing unknown bytes first and tag 2 before tag 1
      // yields the same tag order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PictureScene) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
        if (value.picture_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.picture_url)
      }

      override fun decode(reader: ProtoReader): PictureScene {
        var picture_url: String = ""
        var scene: String = ""
        // If tag 1 or 2 appears twice, the later value is kept. Other tags are kept as unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> picture_url = ProtoAdapter.STRING.decode(reader)
            2 -> scene = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PictureScene(
          picture_url = picture_url,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: PictureScene): PictureScene = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
