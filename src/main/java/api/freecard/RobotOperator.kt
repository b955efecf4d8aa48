/*
 * A proto3 message naming an operator (ContactRequest), a card type (BaseMessage) and a robot uid
 * string, converted to and from wire bytes by ADAPTER. Each field is written only when it differs
 * from OPERATOR_NONE, FREE_CARD_TYPE_NONE or "" respectively. For that reason, encodedSize and
 * both encode overloads share the same three conditions and must be changed together. Decoding
 * keeps unrecognised tags and enum numbers as unknown fields so they survive a round trip. The
 * message is immutable: copy and redact make new instances, and there is no builder.
 */
package api.freecard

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

class RobotOperator(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.freecard.OperatorType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        declaredName = "operator",
    )
    val operator: ContactRequest = ContactRequest.OPERATOR_NONE,

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.freecard.FreeCardType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val type: BaseMessage = BaseMessage.FREE_CARD_TYPE_NONE,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "robotUid",
        schemaIndex = 2
    )
    val robotUid: String = AppUtils.unscramble(""),
    unknown: ByteString = ByteString.EMPTY
) : Message<RobotOperator, Nothing>(ADAPTER, unknown) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RobotOperator> = object : ProtoAdapter<RobotOperator>(
            FieldEncoding.LENGTH_DELIMITED,
            RobotOperator::class,
            AppUtils.unscramble("tge.aieFaerpgspurCreoiiRepqlm.et.opdycoaaio/rpOhoe.rRt"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("arari_p/rocp.eedtfo")
        ) {
            // Sizes only the fields encode will write. For example, robotUid = "ab" adds 4 bytes
            // (a key byte for tag 3, a one-byte length and two bytes of text), and a message with
            // all defaults and no unknown fields sizes to 0.
            override fun encodedSize(value: RobotOperator): Int {
                var size = value.unknownFields.size
                if (value.operator != ContactRequest.OPERATOR_NONE) size +=
                    ContactRequest.ADAPTER.encodedSizeWithTag(1, value.operator)
                if (value.type != BaseMessage.FREE_CARD_TYPE_NONE) size +=
                    BaseMessage.ADAPTER.encodedSizeWithTag(2, value.type)
                if (value.robotUid != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.robotUid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RobotOperator) {
                if (value.operator != ContactRequest.OPERATOR_NONE) ContactRequest.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.operator
                )
                if (value.type != BaseMessage.FREE_CARD_TYPE_NONE) BaseMessage.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.type
                )
                if (value.robotUid != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.robotUid
                )
                // Unknown fields come after the known ones, which are written in tag order 1, 2,
                // 3.
                writer.writeBytes(value.unknownFields)
            }

            // Fields are emitted in reverse, unknown bytes first and then tags 3, 2 and 1, because
            // this writer builds the buffer from the end; the result matches the forward encoder
            // byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: RobotOperator) {
                writer.writeBytes(value.unknownFields)
                if (value.robotUid != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.robotUid
                )
                if (value.type != BaseMessage.FREE_CARD_TYPE_NONE) BaseMessage.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.type
                )
                if (value.operator != ContactRequest.OPERATOR_NONE) ContactRequest.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.operator
                )
            }

            // Fields may arrive in any order, and repeated tags overwrite: the last value seen for
            // each of tags 1, 2 and 3 wins.
            override fun decode(reader: ProtoReader): RobotOperator {
                var operator: ContactRequest = ContactRequest.OPERATOR_NONE
                var type: BaseMessage = BaseMessage.FREE_CARD_TYPE_NONE
                var robotUid: String = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            operator = ContactRequest.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An operator number that ContactRequest.ADAPTER does not know is
                            // stored as an unknown varint under tag 1, leaving operator at
                            // OPERATOR_NONE unless another occurrence sets it.
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        2 -> try {
                            type = BaseMessage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised type number is handled the same way, kept as an
                            // unknown varint under tag 2.
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        3 -> robotUid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes this message and yields the bytes of every
                // skipped or rejected field.
                return RobotOperator(
                    operator = operator,
                    type = type,
                    robotUid = robotUid,
                    unknown = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps all three fields and only drops the unknown bytes.
            override fun redact(value: RobotOperator): RobotOperator =
                value.copy(
                    unknown = ByteString.EMPTY
                )
        }
        private const val serialVersionUID: Long = 0L
    }

    // Same fields, with the given unknown fields.
    fun copy(unknown: ByteString): RobotOperator =
        RobotOperator(operator, type, robotUid, unknown)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RobotOperator) return false
        if (unknownFields != other.unknownFields) return false
        if (operator != other.operator) return false
        if (type != other.type) return false
        if (robotUid != other.robotUid) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field. The multiplier 37 chains unknown bytes, operator,
     * type and uid in that order, which are the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + operator.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + robotUid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * There is no builder, so callers construct instances directly or use copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * All three fields are listed even at their defaults, joined with a comma and a space.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("otpraro=e_") + operator
        result += AppUtils.unscramble("tye=p") + type
        result += AppUtils.unscramble("r_oitou=bd") + robotUid
        return result.joinToString(
            prefix = AppUtils.unscramble("RtCpo{FraqrORreeaedortpere"),
            separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }


}
