/*
 * Defines a protobuf message with no declared fields, whose only content is the unknown-field
 * bytes it was decoded with. The companion ADAPTER does all the wire work. Decode sends every tag
 * into the unknown-field buffer, and encode writes those bytes back unchanged. encodedSize is just
 * their length, so a decode followed by an encode round-trips any input.
 */
package app.game

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import app.util3.AppUtils
import okio.ByteString

class EmptyMessage2(
	unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {

	/**
	 * There is no builder type, since the second type argument is Nothing, so this always throws;
	 * build instances through the constructor instead.
	 */
	override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is EmptyMessage2) return false
		// Retained bytes are the only content, so two instances are equal exactly when their
		// unknown fields match.
		if (unknownFields != other.unknownFields) return false
		return true
	}

	override fun hashCode(): Int = unknownFields.hashCode()

	override fun toString(): String = AppUtils.decode("PumiRoDdwpad}oseoi{nWplnB")

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER : ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
			FieldEncoding.LENGTH_DELIMITED, 
			EmptyMessage2::class, 
			AppUtils.decode("tge.aaoeons.ao.PDdwep/euWpgm.aoopBioiiycmlpplsRdimng"),
			Syntax.PROTO_3, 
			null, 
			AppUtils.decode("aari.ppgot/eom")
		) {
			override fun encodedSize(value: EmptyMessage2): Int {
				var size = value.unknownFields.size
				return size
			}

			override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): EmptyMessage2 {
				// No tag is declared here, so each field is stored by readUnknownField and handed
				// back through the token once nextTag returns -1.
				val token = reader.beginMessage()
				while (true) {
					val tag = reader.nextTag()
					if (tag == -1) break
					reader.readUnknownField(tag)
				}
				return EmptyMessage2(reader.endMessageAndGetUnknownFields(token))
			}

			// Redaction drops every retained byte, leaving an instance equal to EmptyMessage2().
			override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(ByteString.EMPTY)
		}
		
	}
}
