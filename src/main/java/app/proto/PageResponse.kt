/*
 * Protobuf message with one optional field, page at tag 1, plus any unknown fields carried through
 * unchanged. Its ADAPTER sizes, writes, reads and redacts the message. equals, hashCode and
 * toString all look only at page and unknownFields. LiveFeedRepository encodes it as the request
 * payload.
 */
package app.proto

import com.normetra.lib.scommon.Page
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
 * Immutable and without a builder, so new values come only from this constructor.
 */
class PageResponse (
  @field:WireField ( adapter = "com.normetra.lib.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1 )
      val page: Page?= null,
  unknownFields: ByteString = ByteString.EMPTY ) : Message<PageResponse, Nothing>( ADAPTER, unknownFields) {

  companion object {
    private const val serialVersionUID: Long = 0L
    @JvmField
    val ADAPTER: ProtoAdapter<PageResponse> = object : ProtoAdapter<PageResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        PageResponse::class, AppUtils.unscramble("tge.ao.FwRelciotPqos.Llegmllypfopoie/oasigwlaop."),
        Syntax.PROTO_3, null, AppUtils.unscramble("ao.olr/pftwooilp" ) ) {

      // Size is the unknown-field bytes plus the tagged page when present. A null page adds
      // nothing, so a message with no page and no unknown fields has size zero.
      override fun encodedSize( value: PageResponse ): Int { var size = value.unknownFields.size; if ( value.page != null ) { size += Page.ADAPTER.encodedSizeWithTag( 1, value.page ) }; return size }
      @Throws(IOException::class)
      override fun encode( writer: ProtoWriter, value: PageResponse ) { if ( value.page != null ){ Page.ADAPTER.encodeWithTag( writer, 1, value.page ) }; writer.writeBytes( value.unknownFields ) }
      // The reverse writer fills from the end, so unknown fields are written first to land after
      // page, giving the same byte order as the forward encode.
      @Throws(IOException::class)
      override fun encode( writer: ReverseProtoWriter, value: PageResponse ) { writer.writeBytes( value.unknownFields ); if ( value.page != null ){ Page.ADAPTER.encodeWithTag( writer, 1, value.page ) } }

      // Reads tags until nextTag returns -1. Tag 1 is decoded as a Page, and if it occurs more
      // than once the last value is kept; every other tag is stored as an unknown field.
      @Throws(IOException::class)
      override fun decode( reader: ProtoReader ): PageResponse { var page: Page? = null; val beginMessage = reader.beginMessage(); while ( true ) { when ( val nextTag = reader.nextTag() ) { -1 -> break; 1 -> page = Page.ADAPTER.decode( reader ); else -> reader.readUnknownField( nextTag ) } }; val unknownFields = reader.endMessageAndGetUnknownFields( beginMessage ); return PageResponse( page = page, unknownFields = unknownFields ) }
      // Redaction keeps a redacted copy of page and always drops the unknown fields.
      override fun redact( value: PageResponse ): PageResponse { val redactedPage = value.page?.let { Page.ADAPTER.redact( it ) }; val unknownFields = ByteString.EMPTY; return PageResponse( redactedPage, unknownFields ) } }
  }

  /**
   * Always throws, since the Nothing builder type leaves no builder to return.
   */
  override fun newBuilder(): Nothing{ throw AssertionError( AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a" ) ) }

  /**
   * Two messages are equal only when both page and unknownFields match.
   */
  override fun equals( other: Any?): Boolean { return when { other === this -> { true }
                                                          other !is PageResponse -> { false }
                                                          page != other.page ->     { false }
                                                          else -> unknownFields == other.unknownFields }
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. For example,
   * unknown-field hash 1 and page hash 5 give 1*37+5 = 42. A result of 0 is recomputed on every
   * call.
   */
  override fun hashCode(): Int { var hashCode = super.hashCode; if ( hashCode == 0 ) { hashCode = unknownFields.hashCode() * 37 + (page?.hashCode() ?: 0 )

                                                                                       super.hashCode = hashCode }
                                     return hashCode
  }

  /**
   * Only a non-null page is listed, so a message without a page prints just the prefix and
   * postfix.
   */
  override fun toString(): kotlin.String { val result1 = ArrayList<String>(); page?.let { result1.add( AppUtils.unscramble("pae=g" ) + it ) }
                                           return result1.joinToString( separator = AppUtils.unscramble(", "),
                                                                       prefix =    AppUtils.unscramble("LoPetwqleFRosilg{a"),
                                                                       postfix =   AppUtils.unscramble("}" ) )

  } }
