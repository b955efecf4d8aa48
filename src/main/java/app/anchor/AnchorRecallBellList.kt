/*
 * Holds a protobuf message with one repeated field of ExpiringTarget values and converts it to and
 * from wire bytes through the ADAPTER in its companion. Decoding collects each tag-1 entry in
 * order and keeps any other tag as unknown field bytes. It then passes both to the constructor,
 * which stores an immutable copy of the list. Equality, hashing and both encoders cover the list
 * together with those kept unknown bytes.
 */
package app.anchor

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
import okio.ByteString
import strings.StringDecoder

class AnchorRecallBellList(
	list: List<ExpiringTarget> = emptyList(),
	unknownFields: ByteString = ByteString.EMPTY
): Message<AnchorRecallBellList, Nothing>(ADAPTER, unknownFields) {
	@field:WireField(adapter = "com.normetra.lib.api.anchor.AnchorRecallBell#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0, tag = 1)
	val list: List<ExpiringTarget> = immutableCopyOf(StringDecoder.decode("list"), list)

	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN
	)
	override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
			if (other !is AnchorRecallBellList) return false
			if (unknownFields != other.unknownFields) return false
				if (list != other.list) return false
					return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
		// message whose hash really comes out as 0 is recomputed on every call.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
				result = result * 37 + list.hashCode()
				hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
			// An empty list is left out, so an empty message prints only the prefix and postfix.
			if (list.isNotEmpty()) result += """${StringDecoder.decode("lit=s")}$list"""
				return result.joinToString(prefix = StringDecoder.decode("LnRlRsolsAclcBiatlere{hp"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
	}

	companion object {
		private const val serialVersionUID: Long = 0L

			@JvmField
			val ADAPTER: ProtoAdapter<AnchorRecallBellList> = object : ProtoAdapter<AnchorRecallBellList>(
				FieldEncoding.LENGTH_DELIMITED, 
				AnchorRecallBellList::class, 
				StringDecoder.decode("tge.an.Arllpgsphsolsoiircaplmohe.oLeyciBacl/Rpcaoe.nRt"), 
				Syntax.PROTO_3, 
				null, 
				StringDecoder.decode("an.ocr/patrooihp")
			) {
			override fun encodedSize(value: AnchorRecallBellList): Int {
				var size = value.unknownFields.size
					// Each element is written as its own tag-1 record. An empty list therefore
					// adds 0 bytes, and the size is the unknown bytes plus the sum over the
					// elements.
					size += ExpiringTarget.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
					return size
			}

			override fun encode(writer: ProtoWriter, value: AnchorRecallBellList) {
				ExpiringTarget.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
					writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: AnchorRecallBellList) {
				// ReverseProtoWriter fills its buffer from the end, so the steps run opposite to
				// the forward encode. Both encoders produce the same bytes: list entries first,
				// unknown bytes after.
				writer.writeBytes(value.unknownFields)
					ExpiringTarget.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
			}

			override fun decode(reader: ProtoReader): AnchorRecallBellList {
				val list = mutableListOf<ExpiringTarget>()
					val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// Every tag-1 record appends one element, so the input's order and
						// duplicates are kept.
						1 -> list.add(ExpiringTarget.ADAPTER.decode(reader))
							else -> reader.readUnknownField(tag)
					}
				}
				return AnchorRecallBellList(
					list = list,
					unknownFields = unknownFields
				)
			}

			// Runs ExpiringTarget's own redact on each element and drops the unknown bytes.
			override fun redact(value: AnchorRecallBellList): AnchorRecallBellList = AnchorRecallBellList(
				list = value.list.redactElements(ExpiringTarget.ADAPTER),
					unknownFields = ByteString.EMPTY
			)
		}
		}
		}
