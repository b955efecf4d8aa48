/*
 * Holds a proto3 profile record of ten string fields, one boolean and one 64-bit age, and converts
 * it to and from protobuf bytes through the companion ADAPTER. The constructor hands ADAPTER and
 * the unknown-field bytes to the Wire Message base, so serializing an instance runs through that
 * adapter. Encoding writes a field only when it differs from "", false or 0L. Decoding starts each
 * field from an initial value and overwrites it when its tag is read. Tags the adapter does not
 * know are kept in unknownFields, take part in equals and hashCode, are written back on encode,
 * and are dropped by redact.
 */
package app.currency2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.util3.AppUtils.Companion.scramble

/**
 * 个人信息
 */
class ProfileInfo(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val education: String = scramble(""),
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val profession: String = scramble(""),
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val purpose: String = scramble(""),
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val intro: String = scramble(""),
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "introVideo",
      schemaIndex = 4
    )
    val introVideo: String = scramble(""),
    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val evaluation: String = scramble(""),
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6
    )
    val city: String = scramble(""),
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7
    )
    val state: String = scramble(""),
    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isInfoComplete",
      schemaIndex = 8
    )
    val isInfoComplete: Boolean = false,
    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9
    )
    val language: String = scramble(""),
    @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 10
    )
    val phone: String = scramble(""),
    @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 11
    )
    val age: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProfileInfo, Nothing>(ADAPTER, unknownFields) {
	// Always throws AssertionError, so no builder exists for this type (its builder parameter is
	// Nothing); new values come from the constructor, copy or ADAPTER.decode.
	override fun newBuilder(): Nothing = throw AssertionError(scramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	// Compares unknownFields before the declared fields, so two messages with identical declared
	// fields but different preserved unknown bytes are not equal.
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ProfileInfo) return false
		if (unknownFields != other.unknownFields) return false
		if (education != other.education) return false
		if (profession != other.profession) return false
		if (purpose != other.purpose) return false
		if (intro != other.intro) return false
		if (introVideo != other.introVideo) return false
		if (evaluation != other.evaluation) return false
		if (city != other.city) return false
		if (state != other.state) return false
		if (isInfoComplete != other.isInfoComplete) return false
		if (language != other.language) return false
		if (phone != other.phone) return false
		if (age != other.age) return false
		return true
	}

	// The hash is cached in the Message base's hashCode field, where 0 means not yet computed; a
	// message whose real hash is 0 is simply recomputed on each call, with the same result.
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// Each step multiplies the running value by 37 and adds the next field's hash in tag
			// order. If unknownFields hashes to h and education to e, the value after this line is
			// h*37+e. Int overflow wraps silently, which is harmless for a hash.
			result = result * 37 + education.hashCode()
			result = result * 37 + profession.hashCode()
			result = result * 37 + purpose.hashCode()
			result = result * 37 + intro.hashCode()
			result = result * 37 + introVideo.hashCode()
			result = result * 37 + evaluation.hashCode()
			result = result * 37 + city.hashCode()
			result = result * 37 + state.hashCode()
			result = result * 37 + isInfoComplete.hashCode()
			result = result * 37 + language.hashCode()
			result = result * 37 + phone.hashCode()
			result = result * 37 + age.hashCode()
			super.hashCode = result
		}
		return result
	}

	// Unlike encode, every field is listed, including ones equal to "", false or 0L. String fields
	// go through sanitize, while the boolean and age are appended as they are.
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += scramble("etdoaci=un") + sanitize(education)
		result += scramble("ps=sonoreif") + sanitize(profession)
		result += scramble("pspro=ue") + sanitize(purpose)
		result += scramble("i=nrot") + sanitize(intro)
		result += scramble("i_oo=irtvend") + sanitize(introVideo)
		result += scramble("ea=tanovuil") + sanitize(evaluation)
		result += scramble("ciy=t") + sanitize(city)
		result += scramble("s=ttea") + sanitize(state)
		result += scramble("ifmenpsc=oite__lo") + isInfoComplete
		result += scramble("lan=eaugg") + sanitize(language)
		result += scramble("p=hneo") + sanitize(phone)
		result += scramble("age=") + age
		// Entries are joined with ", " between the scrambled prefix and postfix.
		return result.joinToString(prefix = scramble("Ux{tednsEer"), separator = ", ", postfix = scramble("}"))
	}

	// Every parameter defaults to the current value, so only named arguments change. unknownFields
	// is carried over unless overridden, which redact relies on.
	fun copy(
		education: String = this.education,
		profession: String = this.profession,
		purpose: String = this.purpose,
		intro: String = this.intro,
		introVideo: String = this.introVideo,
		evaluation: String = this.evaluation,
		city: String = this.city,
		state: String = this.state,
		isInfoComplete: Boolean = this.isInfoComplete,
		language: String = this.language,
		phone: String = this.phone,
		age: Long = this.age,
		unknownFields: ByteString = this.unknownFields
	): ProfileInfo = ProfileInfo(education, profession, purpose, intro, introVideo, evaluation,
			city, state, isInfoComplete, language, phone, age, unknownFields)

	companion object {
		// Fixes the Java serialization version of this class.
		private const val serialVersionUID: Long = 0L

		// Messages are embedded as LENGTH_DELIMITED bytes. The third and last constructor
		// arguments are the type URL and the source file. The identity value is null because a
		// message has no scalar default.
		@JvmField
		public val ADAPTER: ProtoAdapter<ProfileInfo> = object : ProtoAdapter<ProfileInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ProfileInfo::class,
      scramble("tge.acnrn.ao.oEygcmUeommxo/.pssloemidtpiep"),
      Syntax.PROTO_3,
      null,
      scramble("acntm.pmoo/orimpo")
    ) {
			// Must agree byte for byte with both encode overloads, because callers size buffers
			// from it. The total starts with the raw unknown bytes, and each field equal to "",
			// false or 0L adds nothing.
			override fun encodedSize(value: ProfileInfo): Int {
				var size = value.unknownFields.size
				// A set string adds one key byte, a varint length and its UTF-8 bytes: education
				// "ab" under tag 1 adds 1 + 1 + 2 = 4.
				if (value.education != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.education)
				if (value.profession != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.profession)
				if (value.purpose != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.purpose)
				if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.intro)
				if (value.introVideo != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.introVideo)
				if (value.evaluation != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.evaluation)
				if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.city)
				if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.state)
				// Only true is counted, adding one key byte and one value byte, for 2 in all.
				if (value.isInfoComplete != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.isInfoComplete)
				if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.language)
				if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.phone)
				// The key for tag 12 is (12 << 3) | 0 = 96, one byte. Age 1 adds 2 bytes, while
				// any negative age is sign-extended to a 10-byte varint, adding 11.
				if (value.age != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.age)
				return size
			}

			// Writes the set fields in ascending tag order, then appends the preserved unknown
			// bytes unchanged.
			override fun encode(writer: ProtoWriter, value: ProfileInfo) {
				if (value.education != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.education)
				if (value.profession != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.profession)
				if (value.purpose != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purpose)
				if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intro)
				if (value.introVideo != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.introVideo)
				if (value.evaluation != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.evaluation)
				if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
				if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.state)
				if (value.isInfoComplete != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isInfoComplete)
				if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.language)
				if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.phone)
				if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.age)
				writer.writeBytes(value.unknownFields)
			}

			// ReverseProtoWriter fills its output from the end, so the steps run in the opposite
			// order. Unknown fields are written first so that they land last in the output,
			// matching the forward encode byte for byte.
			override fun encode(writer: ReverseProtoWriter, value: ProfileInfo) {
				writer.writeBytes(value.unknownFields)
				// Age goes next because tag 12 is the highest; the remaining fields then follow
				// down to tag 1.
				if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.age)
				if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.phone)
				if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.language)
				if (value.isInfoComplete != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isInfoComplete)
				if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.state)
				if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
				if (value.evaluation != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.evaluation)
				if (value.introVideo != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.introVideo)
				if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intro)
				if (value.purpose != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purpose)
				if (value.profession != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.profession)
				if (value.education != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.education)
			}

			// A tag that never appears leaves its variable at the initial value set here. A scalar
			// tag that appears more than once is overwritten, so the last occurrence wins.
			override fun decode(reader: ProtoReader): ProfileInfo {
				var education: String = scramble("")
				var profession: String = scramble("")
				var purpose: String = scramble("")
				var intro: String = scramble("")
				var introVideo: String = scramble("")
				var evaluation: String = scramble("")
				var city: String = scramble("")
				var state: String = scramble("")
				var isInfoComplete: Boolean = false
				var language: String = scramble("")
				var phone: String = scramble("")
				var age: Long = 0L
				// forEachTag reads keys until the end of this message's bytes and returns whatever
				// readUnknownField collected. That result becomes the new message's unknownFields,
				// so unrecognized data survives a decode and re-encode.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> education = ProtoAdapter.STRING.decode(reader)
						2 -> profession = ProtoAdapter.STRING.decode(reader)
						3 -> purpose = ProtoAdapter.STRING.decode(reader)
						4 -> intro = ProtoAdapter.STRING.decode(reader)
						5 -> introVideo = ProtoAdapter.STRING.decode(reader)
						6 -> evaluation = ProtoAdapter.STRING.decode(reader)
						7 -> city = ProtoAdapter.STRING.decode(reader)
						8 -> state = ProtoAdapter.STRING.decode(reader)
						// Reads a varint, so any nonzero value decodes as true.
						9 -> isInfoComplete = ProtoAdapter.BOOL.decode(reader)
						10 -> language = ProtoAdapter.STRING.decode(reader)
						11 -> phone = ProtoAdapter.STRING.decode(reader)
						// Reads a varint as a signed 64-bit value, the inverse of the 10-byte form
						// written for negative ages.
						12 -> age = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				// Named arguments bind each local to its own constructor parameter, so reordering
				// the parameters would not swap values.
				return ProfileInfo(
					education = education,
					profession = profession,
					purpose = purpose,
					intro = intro,
					introVideo = introVideo,
					evaluation = evaluation,
					city = city,
					state = state,
					isInfoComplete = isInfoComplete,
					language = language,
					phone = phone,
					age = age,
					unknownFields = unknownFields
				)
			}

			// All twelve declared fields are kept unchanged. Only the preserved unknown bytes are
			// cleared, through copy.
			override fun redact(value: ProfileInfo): ProfileInfo = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
