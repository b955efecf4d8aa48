/*
 * Holds an immutable proto3 message made of two repeated message fields, a list of
 * AudioTemplateConfig at tag 1 and a list of AudioTemplateRecord at tag 2, plus unrecognised
 * bytes. The companion ADAPTER hands each element to that element type's own ADAPTER. decode
 * appends one element per occurrence of its tag. encode writes every element of the first list,
 * then the second list, then the unknown bytes. newBuilder always throws, and there is no copy
 * method.
 */
package app.talsavio.audio

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import app.util3.AppUtils

import okio.ByteString

/**
 * Both lists are required constructor arguments; the no-arg constructor supplies empty ones.
 */
class AudioTemplates(
    config_list: List<AudioTemplateConfig>,
    record: List<AudioTemplateRecord>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AudioTemplates, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.talsavio.AudioTemplateConfig#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "configList",
    )
    /**
     * The property holds a read-only list built by Wire's immutableCopyOf; decode and redact hand
     * their lists in through here.
     */
    val config_list: List<AudioTemplateConfig> = immutableCopyOf(AppUtils.unscramble("cgt_nsioilf"), config_list)

    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.talsavio.AudioTemplateRecord#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Built the same way as config_list, from the record argument.
     */
    val record: List<AudioTemplateRecord> = immutableCopyOf(AppUtils.unscramble("rdeorc"), record)

    constructor() : this(config_list = emptyList(), record = emptyList(),
        unknownFields = ByteString.EMPTY)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioTemplates) return false
        // Unknown bytes are compared first. The lists are then compared element by element in
        // order, so the same elements in another order make the messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (config_list != other.config_list) return false
        if (record != other.record) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hash cached in Message; 0 means not computed yet, so a genuine 0 hash is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + config_list.hashCode()
            result = result * 37 + record.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out of the text, so an instance with both lists empty prints only
        // the prefix and suffix.
        if (config_list.isNotEmpty()) result += """${AppUtils.unscramble("cgti=lfn_soi")}$config_list"""
        if (record.isNotEmpty()) result += """${AppUtils.unscramble("rdr=coe")}$record"""
        return result.joinToString(AppUtils.unscramble(", "), prefix = AppUtils.unscramble("Gdmei{ilnpotRuCepsaAgfteoT"),
            postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AudioTemplates> = object : ProtoAdapter<AudioTemplates>(
            FieldEncoding.LENGTH_DELIMITED,
            AudioTemplates::class,
            AppUtils.unscramble("tge.amlGdmeiyoi/ttAeCR.ppmeToplmpuasa..lpcapeiigitsooftengeo"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("amp.o_aoitpmtl/rpieet")
        ) {
            // Adds one key, one length prefix and one encoded body per element of each list, plus
            // the unknown bytes; an empty list adds 0. For example, a single config whose body is
            // 5 bytes adds 1 + 1 + 5 = 7.
            override fun encodedSize(value: AudioTemplates): Int {
                var size = value.unknownFields.size
                size += AudioTemplateConfig.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.config_list)
                size += AudioTemplateRecord.ADAPTER.asRepeated().encodedSizeWithTag(2,
                        value.record)
                return size
            }

            // Elements are written in list order, with all tag-1 entries before any tag-2 entries,
            // then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: AudioTemplates) {
                AudioTemplateConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.config_list)
                AudioTemplateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                writer.writeBytes(value.unknownFields)
            }

            // The order is mirrored because ReverseProtoWriter prepends: writing unknown bytes,
            // then records, then configs leaves the configs first in the output.
            override fun encode(writer: ReverseProtoWriter, value: AudioTemplates) {
                writer.writeBytes(value.unknownFields)
                AudioTemplateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                AudioTemplateConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.config_list)
            }

            // Tags 1 and 2 may be interleaved on the wire. Each occurrence decodes one element and
            // appends it to its own list, so order within each list is kept, but the interleaving
            // is lost when the message is re-encoded.
            override fun decode(reader: ProtoReader): AudioTemplates {
                val config_list = mutableListOf<AudioTemplateConfig>()
                val record = mutableListOf<AudioTemplateRecord>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> config_list.add(AudioTemplateConfig.ADAPTER.decode(reader))
                        2 -> record.add(AudioTemplateRecord.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AudioTemplates(
                    config_list = config_list,
                    record = record,
                    unknownFields = unknownFields
                )
            }

            // Redacts every element with its type's adapter and drops the unknown bytes; the
            // result is built with the constructor because this class has no copy method.
            override fun redact(value: AudioTemplates): AudioTemplates = AudioTemplates(
                config_list = value.config_list.redactElements(AudioTemplateConfig.ADAPTER),
                record = value.record.redactElements(AudioTemplateRecord.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version constant used by Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
