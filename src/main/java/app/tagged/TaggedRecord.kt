/*
 * Models a proto3 message of three scalars, uid (int64, tag 1), foo (int32, tag 2) and bar
 * (string, tag 3), plus unknownFields for undeclared tags. The primary constructor takes them in
 * the order foo, uid, bar, which differs from tag order. decode uses named arguments, but
 * copyWithUnknownFields passes them positionally in constructor order, so any new positional call
 * must follow foo, uid, bar. A field equal to its default (0, 0 or an empty string) is left out
 * when encoding and restored as that default when decoding.
 */
package app.tagged

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.util3.AppUtils

/**
 * schemaIndex follows tag order (uid 0, foo 1, bar 2), not the parameter order here, and the
 * primary constructor has no default values.
 */
class TaggedRecord(@field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT32", label = Label.OMIT_IDENTITY, schemaIndex =
    1, tag = 2
) val foo: Int, @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT64", label = Label.OMIT_IDENTITY, schemaIndex =
    0, tag = 1
) val uid: Long, @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING", label = Label.OMIT_IDENTITY, schemaIndex =
    2, tag = 3
) val bar: String, unknownFields: ByteString) : Message<TaggedRecord, Nothing>(ADAPTER, unknownFields) {
    /**
     * Gives every field its default and no unknown bytes, so this instance has an encodedSize of
     * 0.
     */
    constructor() : this(0, 0L, AppUtils.unscramble(""), ByteString.EMPTY) {}

    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaggedRecord) return false
        // All three fields and the unknown bytes must match, so a decoded copy that carried extra
        // unknown tags is not equal to the original.
        return (unknownFields == other.unknownFields && uid == other.uid && foo == other.foo && bar == other.bar)
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Mixed in tag order after unknownFields (uid, foo, bar). foo is an Int and is added
            // as it is, and the result is cached in super.hashCode once it is non-zero.
            run { result = 37 * result + uid.hashCode() }
            run { result = 37 * result + foo }
            result = 37 * result + bar.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Printed in tag order, and every field is printed even when it holds its default.
        result += AppUtils.unscramble("uid=") + uid
        result += AppUtils.unscramble("foo=") + foo
        result += AppUtils.unscramble("bar=") + sanitize(bar)
        return result.joinToString(
            ", ",
            AppUtils.unscramble("NyGoeeD{ofimmta"),
            AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TaggedRecord> =
            object : ProtoAdapter<TaggedRecord>(FieldEncoding.LENGTH_DELIMITED, TaggedRecord::class,
            AppUtils.unscramble("tge.aamtem.ao.eioplmmNmeii.Go/oapeDsoodgygpfyce"), Syntax.PROTO_3,
                null, AppUtils.unscramble("aaeri_p/modp.emotgo")) {
                override fun encodedSize(value: TaggedRecord): Int {
                    var size = value.unknownFields.size
                    // For example, uid 5 with foo 0 and bar "" encodes to 2 bytes, the tag key and
                    // the varint 5, because foo and bar are skipped.
                    if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                    // A negative INT32 is sign-extended to a 10-byte varint, so foo = -1 costs 11
                    // bytes with its tag key.
                    if (value.foo != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.foo)
                    if (value.bar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bar)
                    return size
                }

                // Fields go out in ascending tag order, and the unknown bytes go last.
                override fun encode(writer: ProtoWriter, value: TaggedRecord) {
                    if (value.uid != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                    if (value.foo != 0)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.foo)
                    if (value.bar != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bar)
                    writer.writeBytes(value.unknownFields)
                }

                // The order here is the exact reverse of the forward encode, because this writer
                // fills its buffer from the end.
                override fun encode(writer: ReverseProtoWriter, value: TaggedRecord) {
                    writer.writeBytes(value.unknownFields)
                    if (value.bar != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bar)
                    if (value.foo != 0)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.foo)
                    if (value.uid != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }

                override fun decode(reader: ProtoReader): TaggedRecord {
                    var uid = 0L
                    var foo = 0
                    var bar: String = AppUtils.unscramble("")
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> uid = ProtoAdapter.INT64.decode(reader)
                            // Tag 2 is read as INT32, and a repeated tag overwrites the earlier
                            // value, as with tags 1 and 3.
                            2 -> foo = ProtoAdapter.INT32.decode(reader)
                            3 -> bar = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // unknownFields collects every tag other than 1, 2 and 3 read in the loop
                    // above.
                    return TaggedRecord(
                        uid = uid,
                        foo = foo,
                        bar = bar,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                                                                                      )
                }

                // Only unknownFields is cleared, while uid, foo and bar are kept.
                override fun redact(value: TaggedRecord): TaggedRecord = copyWithUnknownFields(value, ByteString.EMPTY)
            }

        /**
         * Arguments follow the constructor order foo, uid, bar. Because foo is an Int and uid is a
         * Long, swapping those two fails to compile instead of silently exchanging values.
         */
        @JvmStatic
        fun copyWithUnknownFields(value: TaggedRecord, unknownFields: ByteString): TaggedRecord =
            TaggedRecord(value.foo, value.uid, value.bar, unknownFields)

        private const val serialVersionUID = 0L
    }
}
