/*
 * Pairs a room call id (tag 1) with a list of used question id strings (tag 2) in an immutable
 * proto3 Wire message that also keeps unrecognised fields as raw bytes. ADAPTER decodes by
 * appending each tag 2 record to a mutable list. The constructor then stores an immutable copy, so
 * later changes to that list or to a caller's list do not reach the message. Encoding omits an
 * empty id and writes one record per list element. Redact strips only the unknown bytes.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class RoomCallQuestions(

	@field:WireField(
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "roomCallId",
		tag = 1,
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	val roomCallId: String = Lookups.StringTable.decode(""),
	usedQuestionIdList: List<String> = listOf(),
	unknownFields: ByteString = ByteString.EMPTY,

	) : Message<RoomCallQuestions, Nothing>(ADAPTER, unknownFields) {

	@field:WireField(
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "usedQuestionIdList",
		tag = 2,
		label = WireField.Label.REPEATED,
		schemaIndex = 1,
	)
	/**
	 * This property shadows the constructor parameter of the same name, and equals, hashCode,
	 * toString and the adapter all read this copy.
	 */
	val usedQuestionIdList: List<String> = immutableCopyOf(Lookups.StringTable.decode("uqidtuni__stsodl_esie"), usedQuestionIdList)

	@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
	override fun newBuilder(): Nothing = throw AssertionError(Lookups.StringTable.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	/**
	 * Reuses the already copied list, so only unknownFields differs in the result.
	 */
	fun copy(unknownFields: ByteString): RoomCallQuestions = RoomCallQuestions(roomCallId, usedQuestionIdList, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is RoomCallQuestions) return false
		if (unknownFields != other.unknownFields) return false
		if (roomCallId != other.roomCallId) return false
		// List equality depends on order, so the same ids in a different order make two messages
		// unequal.
		if (usedQuestionIdList != other.usedQuestionIdList) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		// A cached 0 means not yet computed, so a real hash of 0 is recomputed on every call.
		if (result != 0) return result
		result = unknownFields.hashCode()
		result = result * 37 + roomCallId.hashCode()
		result = result * 37 + usedQuestionIdList.hashCode()
		super.hashCode = result
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += Lookups.StringTable.decode("rcim__=lldoao") + sanitize(roomCallId)
		// The list appears only when it has entries, while the id is always shown, and both pass
		// through sanitize.
		if (usedQuestionIdList.isNotEmpty()) result += Lookups.StringTable.decode("uqidt_oletiuid_ss=e_sn") + sanitize(usedQuestionIdList)
		return result.joinToString(prefix = Lookups.StringTable.decode("Liuou{nsrqeiRWnieettposQGr"), separator = Lookups.StringTable.decode(", "), postfix = Lookups.StringTable.decode("}"))
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<RoomCallQuestions> = object : ProtoAdapter<RoomCallQuestions>(
			FieldEncoding.LENGTH_DELIMITED,
			RoomCallQuestions::class,
			Lookups.StringTable.decode("tge.aiinenppgspuWuGeoiiLroqlm.Qo.ostyctraiu/spihoe.eRi"),
			Syntax.PROTO_3,
			null,
			Lookups.StringTable.decode("aremtp_pitrio/.apovoor"),
		) {
			override fun encodedSize(value: RoomCallQuestions): Int {
				var size = value.unknownFields.size
				if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.roomCallId)
				// Strings are never packed, so each element is its own tag 2 record, and an empty
				// list adds 0 bytes. For example, ids "a" and "bc" cost 1+1+1 and 1+1+2 bytes
				// (key, length, content), 7 bytes in total.
				size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.usedQuestionIdList)
				return size
			}

			override fun encode(writer: ProtoWriter, value: RoomCallQuestions) {
				if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
				ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.usedQuestionIdList)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: RoomCallQuestions) {
				writer.writeBytes(value.unknownFields)
				// The reverse writer builds from the end, so the list goes in before the id to
				// come out after it.
				ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.usedQuestionIdList)
				if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
			}

			override fun decode(reader: ProtoReader): RoomCallQuestions {
				var roomCallId: String = Lookups.StringTable.decode("")
				val usedQuestionIdList = mutableListOf<String>()
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
						// Each tag 2 occurrence appends, which keeps duplicates and arrival order;
						// a repeated tag 1 keeps only the last id read.
						2 -> usedQuestionIdList.add(ProtoAdapter.STRING.decode(reader))
						else -> reader.readUnknownField(tag)
					}
				}
				return RoomCallQuestions(
					roomCallId = roomCallId,
					usedQuestionIdList = usedQuestionIdList,
					unknownFields = unknownFields,
				)
			}

			// Neither field is marked redacted, so the id and the list are kept as they are.
			override fun redact(value: RoomCallQuestions): RoomCallQuestions = value.copy(
				unknownFields = ByteString.EMPTY,
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
