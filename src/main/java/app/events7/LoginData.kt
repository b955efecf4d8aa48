/*
 * Defines the login payload message, which declares no fields of its own, plus its Wire adapter.
 * Every incoming tag is kept as an unknown field and written back verbatim on encode. Those bytes
 * alone drive equals and hashCode. YunxinEvent carries it as the tag-100 member of its data oneof.
 */
package app.events7

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * 登录数据
 */
public class LoginData(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because this message has no builder.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginData) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Only a fixed string is returned, so unknown-field contents never show up in logs.
   */
  public override fun toString(): String = AppUtils.unscramble("Ynn{iDug}ixatnoaL")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoginData> = object : ProtoAdapter<LoginData>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginData::class, 
      AppUtils.unscramble("tge.au.iiaopmyYLa.ipintgoxopsngoixlny.en/cuDan"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("au.onr/pytnioixp")
    ) {
      public override fun encodedSize(value: LoginData): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LoginData) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: LoginData) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads tags until the end of the message and routes each one to
      // readUnknownField, returning the collected bytes. Empty input yields an instance with no
      // unknown fields.
      public override fun decode(reader: ProtoReader): LoginData {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LoginData(
          unknownFields = unknownFields
        )
      }

      // Redacting drops the unknown bytes, which are the message's only content.
      public override fun redact(value: LoginData): LoginData = LoginData(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
