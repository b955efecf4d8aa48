/*
 * Holds a proto3 message of five string fields at tags 1 to 5 (lobby_reco_img, lobby_img,
 * thumb_img, lobby_reco_ani_img, lobby_img_round), plus any unknown fields read with it. The
 * companion ADAPTER is the only path to and from bytes. encodedSize and both encode methods walk
 * the same five fields and leave out any that equal "". decode fills local variables tag by tag
 * and builds one instance at the end. equals, hashCode and the cached hash all include the unknown
 * bytes, and redact clears only those bytes while keeping every string.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The schemaIndex values 0 to 4 follow the tag order 1 to 5, so changing a tag means changing the
 * annotation, encodedSize, both encode methods and decode together.
 */
class LobbyImages(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lobbyRecoImg",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val lobby_reco_img: String = AppUtils.unscramble(""),
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lobbyImg",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val lobby_img: String = AppUtils.unscramble(""),
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thumbImg",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val thumb_img: String = AppUtils.unscramble(""),
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lobbyRecoAniImg",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val lobby_reco_ani_img: String = AppUtils.unscramble(""),
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lobbyImgRound",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val lobby_img_round: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LobbyImages, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so newBuilder always throws an AssertionError; changed
     * values come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        // A reference match returns at once; otherwise the unknown bytes and each of the five
        // fields must be equal.
        if (other === this) return true
        if (other !is LobbyImages) return false
        // Because the unknown bytes take part here, two messages with identical strings can still
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (lobby_reco_img != other.lobby_reco_img) return false
        if (lobby_img != other.lobby_img) return false
        if (thumb_img != other.thumb_img) return false
        if (lobby_reco_ani_img != other.lobby_reco_ani_img) return false
        if (lobby_img_round != other.lobby_img_round) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the Message base class. A stored 0 is treated as not yet
        // computed, so a hash that really equals 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field multiplies the running value by 37 and adds its own hash, wrapping on Int
            // overflow. With hashes 1, 2, 3, 4, 5, 6 for the unknown bytes and the five fields:
            // 1*37+2=39, 39*37+3=1446, 1446*37+4=53506, 53506*37+5=1979727, 1979727*37+6=73249905.
            result = result * 37 + lobby_reco_img.hashCode()
            result = result * 37 + lobby_img.hashCode()
            result = result * 37 + thumb_img.hashCode()
            result = result * 37 + lobby_reco_ani_img.hashCode()
            result = result * 37 + lobby_img_round.hashCode()
            // The hash is stored only after all five fields are folded in, so a later call returns
            // it without touching the strings again.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every value goes through Wire's sanitize, and the five parts are joined with ", "
        // between the prefix and postfix.
        result += AppUtils.unscramble("l__oegr=oybcmbi") + sanitize(lobby_reco_img)
        result += AppUtils.unscramble("l_omybi=bg") + sanitize(lobby_img)
        result += AppUtils.unscramble("t_hmbmi=ug") + sanitize(thumb_img)
        result += AppUtils.unscramble("l__ibc_ba=ooierngym") + sanitize(lobby_reco_ani_img)
        result += AppUtils.unscramble("l_r=iuboyd_gnbmo") + sanitize(lobby_img_round)
        return result.joinToString(
            prefix = AppUtils.unscramble("Gcm{naIoe"),
            separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        // Same field values with the given unknown fields
        @JvmStatic
        fun copy(message: LobbyImages, unknownFields: ByteString): LobbyImages =
            LobbyImages(
                message.lobby_reco_img,
                message.lobby_img,
                message.thumb_img,
                message.lobby_reco_ani_img,
                message.lobby_img_round,
                unknownFields
            )

        /**
         * Nested inside another message, this one is written as a length-delimited field, declared
         * proto3 with no identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LobbyImages> = object : ProtoAdapter<LobbyImages>(
            FieldEncoding.LENGTH_DELIMITED, 
            LobbyImages::class, 
            AppUtils.unscramble("tge.aaao.ao.Gnosimpppeom.ggy/eecimclI"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aari.ppgot/eom")
        ) {
            // This must equal what encode writes. For thumb_img "abc", tag 3 adds one key byte,
            // one length byte and three UTF-8 bytes, giving 5. A 200-byte lobby_img needs a
            // two-byte length varint, giving 1+2+200=203.
            override fun encodedSize(value: LobbyImages): Int {
                var size = value.unknownFields.size
                // A field equal to "" adds nothing, matching encode, which does not write it.
                if (value.lobby_reco_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lobby_reco_img)
                if (value.lobby_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lobby_img)
                if (value.thumb_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.thumb_img)
                if (value.lobby_reco_ani_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lobby_reco_ani_img)
                if (value.lobby_img_round != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lobby_img_round)
                return size
            }

            // Fields are written in ascending tag order 1 to 5, and the unknown bytes follow them.
            override fun encode(writer: ProtoWriter, value: LobbyImages) {
                if (value.lobby_reco_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lobby_reco_img)
                if (value.lobby_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lobby_img)
                if (value.thumb_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.thumb_img)
                if (value.lobby_reco_ani_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lobby_reco_ani_img)
                if (value.lobby_img_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lobby_img_round)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward. Writing the unknown bytes
            // first and then tags 5 down to 1 produces the same final order as the forward encode:
            // tags 1 to 5, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: LobbyImages) {
                writer.writeBytes(value.unknownFields)
                if (value.lobby_img_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lobby_img_round)
                if (value.lobby_reco_ani_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lobby_reco_ani_img)
                if (value.thumb_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.thumb_img)
                if (value.lobby_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lobby_img)
                if (value.lobby_reco_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lobby_reco_img)
            }

            // Each local starts at its default, so a tag absent from the input leaves that default
            // in place.
            override fun decode(reader: ProtoReader): LobbyImages {
                var lobby_reco_img: String = AppUtils.unscramble("")
                var lobby_img: String = AppUtils.unscramble("")
                var thumb_img: String = AppUtils.unscramble("")
                var lobby_reco_ani_img: String = AppUtils.unscramble("")
                var lobby_img_round: String = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    // -1 ends the loop at the end of this message. Tags outside 1 to 5 are
                    // buffered as unknown fields rather than rejected.
                    when (val tag = reader.nextTag()) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> lobby_reco_img = STRING.decode(reader)
                        2 -> lobby_img = STRING.decode(reader)
                        3 -> thumb_img = STRING.decode(reader)
                        4 -> lobby_reco_ani_img = STRING.decode(reader)
                        5 -> lobby_img_round = STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage is handed back only after the loop has consumed
                // every tag, which returns the buffered unknown bytes for the new instance.
                return LobbyImages(
                    lobby_reco_img = lobby_reco_img,
                    lobby_img = lobby_img,
                    thumb_img = thumb_img,
                    lobby_reco_ani_img = lobby_reco_ani_img,
                    lobby_img_round = lobby_img_round,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps all five strings and drops only the unknown fields, through copy.
            override fun redact(value: LobbyImages): LobbyImages = LobbyImages.copy(value, ByteString.EMPTY)
        }
    }
}
