/*
 * Protobuf message pairing an optional user_info (tag 1) with an optional live_info (tag 2),
 * keeping unknown fields alongside. Its ADAPTER handles size, forward and reverse writing, reading
 * and redaction, delegating each present field to the UserInfo2 or LiveRoomInfo2 adapter. equals,
 * hashCode and toString use the same two fields plus unknownFields.
 */
package app.proto

import app.currency2.UserInfo2
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import java.util.ArrayList
import okio.ByteString

/**
 * Constructed directly, since newBuilder always throws; jsonName gives the camelCase names used in
 * JSON form.
 */
class UserLiveInfo (
  @field:WireField ( adapter = "com.normetra.lib.api.mcommon.SimpleUserInfo#ADAPTER", jsonName = "userInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1 )
  val user_info: UserInfo2?= null ,
  @field:WireField ( adapter = "com.normetra.lib.api.follow.LiveInfo#ADAPTER", jsonName = "liveInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2 )
  val live_info: LiveRoomInfo2?= null ,
  unknownFields: ByteString = ByteString.EMPTY ) : Message<UserLiveInfo, Nothing>( ADAPTER, unknownFields) {

  companion object {
    private const val serialVersionUID: Long = 0L
    @JvmField
    val ADAPTER: ProtoAdapter<UserLiveInfo> = object : ProtoAdapter<UserLiveInfo>(
        FieldEncoding.LENGTH_DELIMITED,
        UserLiveInfo::class,
        AppUtils.unscramble("tge.ao.oeyoi/loamgc.Fgepiltlplpow.fImeosalPow"),
        Syntax.PROTO_3, null, AppUtils.unscramble("ao.olr/pftwooilp" ) ) {

      // Each field adds its tagged size only when non-null, while the unknownFields bytes are
      // always counted.
      override fun encodedSize( value: UserLiveInfo ): Int { var size = value.unknownFields.size; if ( value.user_info != null ) { size += UserInfo2.ADAPTER.encodedSizeWithTag( 1, value.user_info ) }; if ( value.live_info != null ) { size += LiveRoomInfo2.ADAPTER.encodedSizeWithTag( 2, value.live_info ) }; return size }
      @Throws(IOException::class)
      override fun encode( writer: ProtoWriter, value: UserLiveInfo ) { if ( value.user_info != null ){ UserInfo2.ADAPTER.encodeWithTag( writer, 1, value.user_info ) }; if ( value.live_info != null ){ LiveRoomInfo2.ADAPTER.encodeWithTag( writer, 2, value.live_info ) }; writer.writeBytes( value.unknownFields ) }
      // Writes unknown fields, then tag 2, then tag 1, so the reverse writer's output reads tag 1,
      // tag 2, then unknown fields, matching the forward encode.
      @Throws(IOException::class)
      override fun encode( writer: ReverseProtoWriter, value: UserLiveInfo ) { writer.writeBytes( value.unknownFields ); if ( value.live_info != null ){ LiveRoomInfo2.ADAPTER.encodeWithTag( writer, 2, value.live_info ) }; if ( value.user_info != null ){ UserInfo2.ADAPTER.encodeWithTag( writer, 1, value.user_info ) } }

      // Tags may arrive in any order, and each known tag replaces any earlier value for its field.
      // Tags other than 1 and 2 are kept as unknown fields, and reading stops when nextTag returns
      // -1.
      @Throws(IOException::class)
      override fun decode( reader: ProtoReader ): UserLiveInfo { var userInfo: UserInfo2? = null; var liveInfo: LiveRoomInfo2? = null; val beginMessage = reader.beginMessage(); while ( true ) { when ( val nextTag = reader.nextTag() ) { -1 -> break; 1 -> userInfo = UserInfo2.ADAPTER.decode( reader ); 2 -> liveInfo = LiveRoomInfo2.ADAPTER.decode( reader ); else -> reader.readUnknownField( nextTag ) } }; val unknownFields = reader.endMessageAndGetUnknownFields( beginMessage ); return UserLiveInfo( user_info = userInfo, live_info = liveInfo, unknownFields = unknownFields ) }
      // Each present field is redacted through its own adapter, and unknown fields are discarded.
      override fun redact( value: UserLiveInfo ): UserLiveInfo { val redactedUserInfo = value.user_info?.let { UserInfo2.ADAPTER.redact( it ) }; val redactedLiveInfo = value.live_info?.let { LiveRoomInfo2.ADAPTER.redact( it ) }; val unknownFields = ByteString.EMPTY; return UserLiveInfo( redactedUserInfo, redactedLiveInfo, unknownFields )
      } }
  }

  /**
   * Always throws, because this type has no builder.
   */
  override fun newBuilder(): Nothing{ throw AssertionError( AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a" ) ) }

  /**
   * Fields are compared in declaration order, then unknownFields, and the first mismatch returns
   * false.
   */
  override fun equals( other: Any?): Boolean { return when { other === this -> { true }
                                                          other !is UserLiveInfo -> { false }
                                                          user_info != other.user_info -> { false }
                                                          live_info != other.live_info -> { false }
                                                          else -> unknownFields == other.unknownFields }
  }

  /**
   * Caches the hash in super.hashCode. With unknown-field hash 1, user_info hash 2 and live_info
   * hash 3, the result is (1*37+2)*37+3 = 1446. A null field contributes 0, and a computed 0 is
   * never cached.
   */
  override fun hashCode(): Int { var hashCode = super.hashCode; if ( hashCode == 0 ) { hashCode = unknownFields.hashCode() * 37 + (user_info?.hashCode() ?: 0 )
                                                                                       hashCode = hashCode * 37 + (live_info?.hashCode() ?: 0 )

                                                                                       super.hashCode = hashCode }
                                     return hashCode
  }

  /**
   * Only non-null fields are listed, joined by the separator between prefix and postfix, so with
   * both fields null nothing appears between them.
   */
  override fun toString(): kotlin.String { val result1 = ArrayList<String>(); user_info?.let { result1.add( AppUtils.unscramble("uisf_rn=eo" ) + it ) }
                                           live_info?.let { result1.add( AppUtils.unscramble("liif_en=vo" ) + it ) }
                                           return result1.joinToString( separator = AppUtils.unscramble(", "),
                                                                       prefix =    AppUtils.unscramble("FwIoamP{eolgelt"),
                                                                       postfix =   AppUtils.unscramble("}" ) )

  } }
