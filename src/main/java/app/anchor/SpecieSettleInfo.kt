/*
 * Carries a settle scene enum and a string id as an immutable proto3 Wire message, with an ADAPTER
 * that sizes, writes, reads and redacts it. Both fields follow proto3 identity omission: a field
 * at its default (SPECIE_SETTLE_SCENE_NONE, or an id equal to "") is neither counted in
 * encodedSize nor written, so those methods must use the same checks. Decoding starts from the
 * defaults and overwrites whichever tags appear. It keeps unrecognised tags and unknown enum
 * numbers as unknown fields, so a re-encode carries them along. There is no builder; copy replaces
 * only the unknown fields.
 */
package app.anchor

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SpecieSettleInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.SpecieSettleScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "settleScene",
        schemaIndex = 0,
    )
    val settleScene: app.currency2.SpecieSettleScene = app.currency2.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val id: String = AppUtils.decodeString(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieSettleInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws, since no builder exists; to change a field, construct a new instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    /**
     * Keeps settleScene and id and swaps in the given unknown fields; redact relies on this to
     * strip unknown data.
     */
    fun copy(unknownFields: ByteString): SpecieSettleInfo = SpecieSettleInfo(settleScene, id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecieSettleInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (settleScene != other.settleScene) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a computed hash of 0
        // is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + settleScene.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>()
        // Unlike LiveAudienceList, both fields are printed even when they hold their defaults.
        result += AppUtils.decodeString("sentel=cset_e") + settleScene
        result += AppUtils.decodeString("i=d") + id
        return result.joinToString(
            prefix = AppUtils.decodeString("GeeIeSSn{ieetReqlcptotf"),
            separator = ", ",
            postfix = AppUtils.decodeString("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpecieSettleInfo> = object : ProtoAdapter<SpecieSettleInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SpecieSettleInfo::class,
            AppUtils.decodeString("tge.an.pSeRelcioSenygoaeef.i.ttqpccoahtoplseoi/pemGIr"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("an.ocr/patrooihp")
        ) {
            override fun encodedSize(value: SpecieSettleInfo): Int {
                var size = value.unknownFields.size
                // Only a scene other than NONE adds bytes; for example, scene NONE with id "" and
                // no unknown fields gives a size of 0 and encodes to nothing.
                if (value.settleScene != app.currency2.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) size +=
                    app.currency2.SpecieSettleScene.ADAPTER.encodedSizeWithTag(
                        1,
                        value.settleScene
                    )
                // The check is against the literal "", so an empty id takes no bytes on the wire.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
                return size
            }

            // Writes field 1, then field 2, then the unknown bytes; the reverse encode below must
            // emit the exact mirror of this order.
            override fun encode(writer: ProtoWriter, value: SpecieSettleInfo) {
                if (value.settleScene != app.currency2.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE)
                    app.currency2.SpecieSettleScene.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.settleScene
                    )
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.id
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SpecieSettleInfo) {
                // The reverse writer fills from the end, so writing unknown fields first, then id,
                // then scene yields the same bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.id
                )
                if (value.settleScene != app.currency2.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE)
                    app.currency2.SpecieSettleScene.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.settleScene
                    )
            }

            override fun decode(reader: ProtoReader): SpecieSettleInfo {
                var settleScene: app.currency2.SpecieSettleScene =
                    app.currency2.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
                var id = AppUtils.decodeString("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number the adapter does not know raises
                        // EnumConstantNotFoundException. It is then stored as a varint unknown
                        // field, and settleScene keeps its earlier value (NONE if no earlier tag 1
                        // was read).
                        1 -> try {
                            settleScene = app.currency2.SpecieSettleScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // A repeated tag 2 replaces the earlier id, so the last occurrence wins.
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpecieSettleInfo(
                    settleScene = settleScene,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves settleScene and id unchanged and clears only the unknown fields.
            override fun redact(value: SpecieSettleInfo): SpecieSettleInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is the fixed version id used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
