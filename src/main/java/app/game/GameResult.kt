/*
 * Models one game's outcome as a proto3 message: three 64-bit coin totals, a win flag and a
 * repeated list of ItemPlayCoins entries, plus any unknown-field bytes kept from decoding. The
 * companion ADAPTER converts it to and from bytes. encodedSize, both encode variants and decode
 * must agree on one tag per field: 1 list, 2 total, 3 reward, 4 profit, 5 win. Scalar fields equal
 * to 0 or false are left out of the output, and decode restores them to those values when absent.
 * hashCode is cached in the inherited field, and redact goes through copy.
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
import okio.ByteString

/**
 * Constructor arguments are not in tag order. is_win comes last, after unknownFields, so a
 * positional call must supply unknownFields even though it has a default, as decode and the
 * no-argument constructor do.
 */
class GameResult(
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "totalPlayCoins",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val total_play_coins: Long,
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "rewardCoins",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
	val reward_coins: Long,
	@field:WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "profitCoins",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 3
	)
	val profit_coins: Long,
	play_item_list: List<ItemPlayCoins>,
	unknownFields: ByteString = ByteString.EMPTY,
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#BOOL",
		jsonName = "isWin",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 4
	)
	val is_win: Boolean
) : Message<GameResult, Nothing>(ADAPTER, unknownFields) {

	@field:WireField(
		tag = 1,
		adapter = "com.normetra.lib.hiiu.api.game.PlayItem#ADAPTER",
		jsonName = "playItemList",
		label = WireField.Label.REPEATED,
		schemaIndex = 0
	)
	/**
	 * The property holds the constructor argument as returned by immutableCopyOf. equals,
	 * hashCode, toString and the adapter all read this property, not the parameter.
	 */
	val play_item_list: List<ItemPlayCoins> = immutableCopyOf(AppUtils.decode("pilaml__tsyeit"), play_item_list)

	/**
	 * Gives the same values decode produces for an empty input: zeros, false, no items and no
	 * unknown bytes.
	 */
	constructor() : this(0.toLong(), 0.toLong(), 0.toLong(), emptyList(), ByteString.EMPTY, false)

	/**
	 * Only the list and the unknown bytes can be replaced; the coin totals and is_win are carried
	 * over, which is what redact needs.
	 */
	fun copy(
		play_item_list: List<ItemPlayCoins>,
		unknownFields: ByteString
	): GameResult = GameResult(total_play_coins, reward_coins, profit_coins, play_item_list, unknownFields, is_win)

	override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is GameResult) return false
		// Unknown bytes take part, so two results with the same declared fields but different
		// retained bytes are not equal.
		if (unknownFields != other.unknownFields) return false
		if (play_item_list != other.play_item_list) return false
		if (total_play_coins != other.total_play_coins) return false
		if (reward_coins != other.reward_coins) return false
		if (profit_coins != other.profit_coins) return false
		if (is_win != other.is_win) return false
		return true
	}

	override fun hashCode(): Int {
		// The inherited hashCode field holds 0 until computed. A result whose real hash is 0 is
		// recomputed on every call, with the same value. This must cover the same fields as
		// equals.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + play_item_list.hashCode()
			result = result * 37 + total_play_coins.hashCode()
			result = result * 37 + reward_coins.hashCode()
			result = result * 37 + profit_coins.hashCode()
			result = result * 37 + is_win.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// An empty item list is left out of the text, while the scalar fields always appear, even
		// when 0 or false.
		if (play_item_list.isNotEmpty()) result += AppUtils.decode("pillett=__ymsai") + play_item_list
		result += AppUtils.decode("t__slcoa=yanitlop") + total_play_coins
		result += AppUtils.decode("rdnair=ocsw_e") + reward_coins
		result += AppUtils.decode("ptnfii=ocso_r") + profit_coins
		result += AppUtils.decode("ini=_ws") + is_win
		return result.joinToString(prefix = AppUtils.decode("PrIlfoo{tPyifan"), separator = ", ", postfix = AppUtils.decode("}"))
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER : ProtoAdapter<GameResult> = object : ProtoAdapter<GameResult>(
			FieldEncoding.LENGTH_DELIMITED, 
			GameResult::class, 
			AppUtils.decode("tge.aalonelci.rfoipPipp.yoagfo/tsagPm.yoeIm"),
			Syntax.PROTO_3, 
			null, 
			AppUtils.decode("aari.ppgot/eom")
		) {
			override fun encodedSize(value: GameResult): Int {
				var size = value.unknownFields.size
				// The repeated adapter adds a tag and length prefix for each element and nothing
				// for an empty list.
				size += ItemPlayCoins.ADAPTER.asRepeated().encodedSizeWithTag(1, value.play_item_list)
				// Example: total_play_coins = 300 adds 3 bytes, one for the tag and two for the
				// varint. A negative value always takes 10 varint bytes, and is_win = true adds 2.
				if (value.total_play_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_play_coins)
				if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reward_coins)
				if (value.profit_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.profit_coins)
				if (value.is_win != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_win)
				return size
			}

			override fun encode(writer: ProtoWriter, value: GameResult) {
				ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.play_item_list)
				if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_play_coins)
				if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward_coins)
				if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profit_coins)
				if (value.is_win != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_win)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so fields are written here in the
			// opposite order to the forward encode, and both yield the same byte sequence.
			override fun encode(writer: ReverseProtoWriter, value: GameResult) {
				writer.writeBytes(value.unknownFields)
				if (value.is_win != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_win)
				if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profit_coins)
				if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward_coins)
				if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_play_coins)
				ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.play_item_list)
			}

			override fun decode(reader: ProtoReader): GameResult {
				var total_play_coins = 0L
				var reward_coins = 0L
				var profit_coins = 0L
				var is_win = false
				val play_item_list = ArrayList<ItemPlayCoins>()
				val token = reader.beginMessage()
				while (true) {
					val tag = reader.nextTag()
					when (tag) {
						// Each tag-1 occurrence adds one element, so list entries accumulate,
						// while a repeated scalar tag keeps its last value.
						1 -> play_item_list.add(ItemPlayCoins.ADAPTER.decode(reader))
						2 -> total_play_coins = ProtoAdapter.INT64.decode(reader)
						3 -> reward_coins = ProtoAdapter.INT64.decode(reader)
						4 -> profit_coins = ProtoAdapter.INT64.decode(reader)
						5 -> is_win = ProtoAdapter.BOOL.decode(reader)
						-1 -> break
						else -> reader.readUnknownField(tag)
					}
				}
				// Unknown bytes are collected by readUnknownField and returned only after the loop
				// ends on -1; passing them in lets a later encode write them back.
				return GameResult(total_play_coins, reward_coins, profit_coins, play_item_list, reader.endMessageAndGetUnknownFields(token), is_win)
			}

			// Each item is redacted by its own adapter and unknown bytes are dropped; coin totals
			// and is_win pass through unchanged.
			override fun redact(value: GameResult): GameResult = value.copy(
				play_item_list = value.play_item_list.redactElements(ItemPlayCoins.ADAPTER), 
				unknownFields = ByteString.EMPTY
			)
		}
		
	}
}
