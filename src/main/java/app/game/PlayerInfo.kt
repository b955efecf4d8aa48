/*
 * Models a player's entry as a proto3 message: a numeric uid, a nickname, a 64-bit coin total and
 * a repeated list of ItemPlayCoins, plus unknown-field bytes kept from decoding. The companion
 * ADAPTER moves it to and from bytes with tags 1 to 4 in the same order as the constructor, and
 * encodedSize must count exactly what encode writes. Scalars at their zero value, including an
 * empty nickname, are skipped on output. Redact clears the unknown bytes through copy while
 * keeping uid, nickname and total.
 */
package app.game

import app.util3.AppUtils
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PlayerInfo(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val uid: Long,
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val nickname: String,
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "totalPlayCoins",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
	val total_play_coins: Long,
	play_item_list: List<ItemPlayCoins>,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<PlayerInfo, Nothing>(ADAPTER, unknownFields) {

	@field:WireField(
		tag = 4,
		adapter = "com.normetra.lib.hiiu.api.game.PlayItem#ADAPTER",
		jsonName = "playItemList",
		label = WireField.Label.REPEATED,
		schemaIndex = 3
	)
	/**
	 * The property holds the constructor argument as returned by immutableCopyOf. equals,
	 * hashCode, toString and the adapter read this property, not the parameter.
	 */
	val play_item_list: List<ItemPlayCoins> = immutableCopyOf(AppUtils.decode("pilaml__tsyeit"), play_item_list)

	/**
	 * Gives zero uid and total, no items and no unknown bytes.
	 */
	constructor() : this(0.toLong(), AppUtils.decode(""), 0.toLong(), emptyList(), ByteString.EMPTY)

	/**
	 * Only the list and the unknown bytes can change; uid, nickname and total are carried over for
	 * redact.
	 */
	fun copy(
		play_item_list: List<ItemPlayCoins>,
		unknownFields: ByteString
	): PlayerInfo = PlayerInfo(uid, nickname, total_play_coins, play_item_list, unknownFields)

	override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is PlayerInfo) return false
		// Unknown bytes are compared first, so messages that differ only in retained unknown
		// fields are unequal.
		if (unknownFields != other.unknownFields) return false
		if (uid != other.uid) return false
		if (nickname != other.nickname) return false
		if (total_play_coins != other.total_play_coins) return false
		if (play_item_list != other.play_item_list) return false
		return true
	}

	override fun hashCode(): Int {
		// The result is computed once and stored in the inherited hashCode field, where 0 means
		// not yet computed. It must cover the same fields as equals.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + uid.hashCode()
			result = result * 37 + nickname.hashCode()
			result = result * 37 + total_play_coins.hashCode()
			result = result * 37 + play_item_list.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += AppUtils.decode("uid=") + uid
		// The nickname goes through sanitize before being joined, while uid and total are appended
		// as numbers. The item list appears only when it is non-empty.
		result += AppUtils.decode("nac=einmk") + sanitize(nickname)
		result += AppUtils.decode("t__slcoa=yanitlop") + total_play_coins
		if (play_item_list.isNotEmpty()) result += AppUtils.decode("pillett=__ymsai") + play_item_list
		return result.joinToString(prefix = AppUtils.decode("Uls{aarsPeeMgeys"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER : ProtoAdapter<PlayerInfo> = object : ProtoAdapter<PlayerInfo>(
			FieldEncoding.LENGTH_DELIMITED, 
			PlayerInfo::class, 
			AppUtils.decode("tge.aasaspgspePseammlgoo.M.cUapge/yie.loirye"),
			Syntax.PROTO_3, 
			null, 
			AppUtils.decode("aari.ppgot/eom")
		) {
			override fun encodedSize(value: PlayerInfo): Int {
				var size = value.unknownFields.size
				if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
				// Example: a nickname of 5 ASCII characters adds 7 bytes, made up of a tag byte, a
				// length byte and the 5 UTF-8 bytes. An empty nickname adds nothing.
				if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
				if (value.total_play_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_play_coins)
				size += ItemPlayCoins.ADAPTER.asRepeated().encodedSizeWithTag(4, value.play_item_list)
				return size
			}

			override fun encode(writer: ProtoWriter, value: PlayerInfo) {
				if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
				if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
				if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_play_coins)
				ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.play_item_list)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: PlayerInfo) {
				// Fields go in the reverse order of the forward encode, so the reverse writer
				// produces the same bytes.
				writer.writeBytes(value.unknownFields)
				ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.play_item_list)
				if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_play_coins)
				if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
				if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
			}

			override fun decode(reader: ProtoReader): PlayerInfo {
				var uid = 0L
				var nickname = AppUtils.decode("")
				var total_play_coins = 0L
				val play_item_list = ArrayList<ItemPlayCoins>()
				val token = reader.beginMessage()
				while (true) {
					val tag = reader.nextTag()
					when (tag) {
						// Absent tags leave the defaults set above. A scalar tag seen twice keeps
						// its last value, and each tag 4 adds one list element.
						1 -> uid = ProtoAdapter.INT64.decode(reader)
						2 -> nickname = ProtoAdapter.STRING.decode(reader)
						3 -> total_play_coins = ProtoAdapter.INT64.decode(reader)
						4 -> play_item_list.add(ItemPlayCoins.ADAPTER.decode(reader))
						-1 -> break
						else -> reader.readUnknownField(tag)
					}
				}
				// Unknown bytes are taken from the reader only after the loop sees -1; passing
				// them in lets encode write them back.
				return PlayerInfo(uid, nickname, total_play_coins, play_item_list, reader.endMessageAndGetUnknownFields(token))
			}

			// Item entries are redacted by their own adapter and unknown bytes are dropped; uid,
			// nickname and total are kept.
			override fun redact(value: PlayerInfo): PlayerInfo = value.copy(
				play_item_list = value.play_item_list.redactElements(ItemPlayCoins.ADAPTER), 
				unknownFields = ByteString.EMPTY
			)
		}
		
	}
}
