/*
 * Holds a proto3 message made of an optional Page, an IntimacyScene value and a string, and
 * supplies the Wire adapter that sizes, writes, reads and redacts it. Values are immutable, and
 * changes go through copy, which builds a new object. Encoding skips each field that is still at
 * its default. Bytes of fields this class does not recognise are kept in unknownFields, so they
 * survive a decode followed by a re-encode. encodedSize and both encode methods must agree on
 * which fields are written, or the length prefix of an enclosing message would be wrong.
 */
package app.relation

import app.util3.AppUtils
import com.normetra.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class IntimacySceneInfo(
  @WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val page: Page? = null,
  @WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.relation.IntimacyScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val scene: IntimacyScene = IntimacyScene.INTIMACY_SCENE_NONE,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val tag: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacySceneInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * The second type argument is Nothing, so there is no builder and this always throws; build
   * values with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IntimacySceneInfo) return false
      // Unknown-field bytes count toward equality, so two values with the same page, scene and tag
      // but different unread bytes are not equal.
      return unknownFields == other.unknownFields
          && page == other.page
          && scene == other.scene
          && tag == other.tag
  }

  override fun hashCode(): Int {
      // Reuses the hash cached in the Message base class, where zero means not yet computed, so a
      // value whose hash really is zero is recomputed on every call.
      var result = hashCode
      if (result == 0) {
          result = unknownFields.hashCode()
          // A null page adds 0, so with an unknownFields hash h the running value becomes h*37.
          result = result * 37 + (page?.hashCode() ?: 0)
          result = result * 37 + scene.hashCode()
          result = result * 37 + tag.hashCode()
          hashCode = result
      }
      return result
  }

  override fun toString(): String {
      val result = mutableListOf<String>()
      // page appears only when it is set, while scene and tag are always printed.
      if (page != null) result += AppUtils.unscramble("pae=g") + page
      result += AppUtils.unscramble("s=cnee") + scene
      result += AppUtils.unscramble("tag=") + tag
      return result.joinToString(prefix = AppUtils.unscramble("Lnc{tRtyIqamesii"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    page: Page? = this.page,
    scene: IntimacyScene = this.scene,
    tag: String = this.tag,
    unknownFields: ByteString = this.unknownFields
  ): IntimacySceneInfo = IntimacySceneInfo(page, scene, tag, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IntimacySceneInfo> = object :
        ProtoAdapter<IntimacySceneInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacySceneInfo::class, 
      AppUtils.unscramble("tge.aeosiRelcitimqos.nnegmaIyprtpo.y/taLicilaop."), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      override fun encodedSize(value: IntimacySceneInfo): Int {
        var size = value.unknownFields.size
        // Each field adds its tag plus payload size only when encode will write it, and the
        // conditions here must match encode exactly.
        size += if (value.page != null) Page.ADAPTER.encodedSizeWithTag(1, value.page) else 0
        size += if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodedSizeWithTag(2, value.scene) else 0
        // A tag equal to the empty literal is not sent, following the proto3 rule that default
        // strings are left off the wire.
        size += if (value.tag != "") ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntimacySceneInfo) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
        // Unknown bytes are written last, after the known fields in ascending tag order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes first and
      // then tags 3, 2, 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: IntimacySceneInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
        if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): IntimacySceneInfo {
        var page: Page? = null
        var scene: IntimacyScene = IntimacyScene.INTIMACY_SCENE_NONE
        var tag: String = AppUtils.unscramble("")
        // The token marks where this message starts, so endMessageAndGetUnknownFields returns only
        // the unknown bytes collected inside it.
        val token = reader.beginMessage()
        while (true) {
          when (val nextTag = reader.nextTag()) {
            -1 -> break
            // If tag 1 appears more than once, the last value wins and earlier ones are replaced,
            // not merged.
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> try {
              scene = IntimacyScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know is kept as a varint unknown field instead
              // of failing the decode, so scene stays at its default while the raw number is
              // written out again on encode.
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> tag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        return IntimacySceneInfo(page = page, scene = scene, tag = tag, unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      // Page is redacted through its own adapter and unknown bytes are dropped, while scene and
      // tag are kept unchanged.
      override fun redact(value: IntimacySceneInfo): IntimacySceneInfo =
          value.copy(page = value.page?.let(Page.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }
  }
}
