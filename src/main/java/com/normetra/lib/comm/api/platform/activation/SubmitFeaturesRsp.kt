/*
 * Holds an activation response made of scalar settings, a string list and a string map, and leaves
 * all protobuf work to SubmitFeaturesRspAdapter through ADAPTER. Constructor parameters are copied
 * into annotated properties. Field order comes from schemaIndex, not from the order the properties
 * are declared in. The list and the map are stored through immutableCopyOf. copy lets the adapter
 * rebuild a message with different unknown bytes while keeping every field.
 */
package com.normetra.lib.comm.api.platform.activation

import android.os.Parcelable

import app.util3.AppUtils

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * The defaults equal the proto3 identity values, so a message built with no arguments encodes to
 * zero bytes.
 */
class SubmitFeaturesRsp(
  id: Long = 0,
  audit_toggle: Boolean = false,
  name: String = AppUtils.decode(""),
  labels: List<String> = emptyList(),
  attrs: Map<String, String> = emptyMap(),
  is_first_pub: Boolean = false,
  is_intranet: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubmitFeaturesRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = id

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "auditToggle",
    schemaIndex = 1,
  )
  val audit_toggle: Boolean = audit_toggle

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val name: String = name

  /**
   * Tags 15 and 16 are declared before tags 13 and 14, but schemaIndex 5 and 6 still place them
   * after the list and the map.
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFirstPub",
    schemaIndex = 5,
  )
  val is_first_pub: Boolean = is_first_pub

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isIntranet",
    schemaIndex = 6,
  )
  val is_intranet: Boolean = is_intranet

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The list is held through immutableCopyOf, so the message exposes an unmodifiable list.
   */
  val labels: List<String> = immutableCopyOf(AppUtils.decode("lsaelb"), labels)

  @field:WireField(
    tag = 14,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  /**
   * This map field has no label. An empty map writes nothing, and a missing tag decodes to an
   * empty map.
   */
  val attrs: Map<String, String> = immutableCopyOf(AppUtils.decode("atrst"), attrs)

  /**
   * This message has no builder, so newBuilder always throws. Create or change instances with the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Same field values, with the given unknown fields.
  fun copy(unknownFields: ByteString): SubmitFeaturesRsp =
    SubmitFeaturesRsp(id, audit_toggle, name, labels, attrs, is_first_pub, is_intranet, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFeaturesRsp) return false
    // Retained unknown bytes take part in equality, so two messages with the same fields but
    // different unknown data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (audit_toggle != other.audit_toggle) return false
    if (name != other.name) return false
    if (labels != other.labels) return false
    if (attrs != other.attrs) return false
    if (is_first_pub != other.is_first_pub) return false
    if (is_intranet != other.is_intranet) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field and recomputed while it is zero. Each field is
    // folded in as result * 37 + hash: a running value of 2 and a field hash of 1 give 75.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + audit_toggle.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + labels.hashCode()
      result = result * 37 + attrs.hashCode()
      result = result * 37 + is_first_pub.hashCode()
      result = result * 37 + is_intranet.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Scalar fields always print, even at their default values. labels and attrs print only when
    // they are non-empty.
    result += AppUtils.decode("i=d") + id
    result += AppUtils.decode("a_ligt=goedtu") + audit_toggle
    result += AppUtils.decode("nae=m") + sanitize(name)
    if (labels.isNotEmpty()) result += AppUtils.decode("lsl=bea") + sanitize(labels)
    if (attrs.isNotEmpty()) result += AppUtils.decode("a=trst") + attrs
    result += AppUtils.decode("irufpi=_tb_ss") + is_first_pub
    result += AppUtils.decode("ittn=ai_resn") + is_intranet
    return result.joinToString(prefix = AppUtils.decode("StusmtpFsiRabuee{r"), separator = ", ", postfix = AppUtils.decode("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Encoding lives in a separate adapter class. This single instance serves every size, encode
     * and decode call, and CREATOR uses it too.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitFeaturesRsp> = SubmitFeaturesRspAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitFeaturesRsp::class, 
      Syntax.PROTO_3
    )

    @JvmField
    val CREATOR: Parcelable.Creator<SubmitFeaturesRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
