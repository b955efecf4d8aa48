/*
 * Wraps a map from string keys to FeatureDetail values as a proto3 message whose only declared
 * field, tag 1, is that map. The constructor stores an immutable copy of the given map. ADAPTER
 * sizes, writes and reads the map through one adapter obtained from MapAdapterFactory and passes
 * unknown fields through unchanged. Redaction redacts each value with FeatureDetail.ADAPTER and
 * discards the unknown bytes.
 */
package app.config6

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
 * 功能开关信息映射
 */
class FunctionSwitchMap(
  function_switch_map: Map<String, FeatureDetail> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FunctionSwitchMap, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.normetra.lib.api.appfeature.FunctionSwitchDetail#ADAPTER",
    jsonName = "functionSwitchMap",
    schemaIndex = 0,
  )
  /**
   * The stored map is a read-only copy, so later changes to the caller's map cannot alter this
   * message or its cached hash.
   */
  val function_switch_map: Map<String, FeatureDetail> =
      immutableCopyOf(AppUtils.unscramble("fiw_n_hcipsucnotatm"), function_switch_map)

  override fun newBuilder(): Nothing = throw
    AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunctionSwitchMap) return false
    if (unknownFields != other.unknownFields) return false
    if (function_switch_map != other.function_switch_map) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed. It mixes the unknown
    // bytes and the map with a factor of 37. The cache stays valid only because neither the map
    // nor the bytes can change after construction.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + function_switch_map.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (function_switch_map.isNotEmpty()) result += """${AppUtils.unscramble("fiw_unc=_mthoptiacsn")}$function_switch_map"""
    return result.joinToString(prefix = AppUtils.unscramble("LuotpFnhsiRnitcti{cwsS"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    function_switch_map: Map<String, FeatureDetail> = this.function_switch_map,
    unknownFields: ByteString = this.unknownFields,
  ): FunctionSwitchMap = FunctionSwitchMap(function_switch_map, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FunctionSwitchMap> = object : ProtoAdapter<FunctionSwitchMap>(
      FieldEncoding.LENGTH_DELIMITED, 
      FunctionSwitchMap::class, 
      AppUtils.unscramble("tge.aptLuotpopmaustiygc.rFSsl/etwesfnhapcppi.aciR.oienoi"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      // Built on first use and then reused. MapAdapterFactory creates a new map adapter on every
      // call, so holding it here avoids rebuilding it for each message.
      private val function_switch_mapAdapter by lazy {
        MapAdapterFactory()
      }

      override fun encodedSize(value: FunctionSwitchMap): Int {
        var size = value.unknownFields.size
        // The map adapter writes each entry as its own tag-1 record holding a key and a value, so
        // an empty map adds nothing to the size.
        size += function_switch_mapAdapter.encodedSizeWithTag(1, value.function_switch_map)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FunctionSwitchMap) {
        function_switch_mapAdapter.encodeWithTag(writer, 1, value.function_switch_map)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FunctionSwitchMap) {
        writer.writeBytes(value.unknownFields)
        function_switch_mapAdapter.encodeWithTag(writer, 1, value.function_switch_map)
      }

      override fun decode(reader: ProtoReader): FunctionSwitchMap {
        val function_switch_map = mutableMapOf<String, FeatureDetail>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes to one entry, and putAll merges the entries one at a time.
            // A repeated key keeps the value that came last.
            1 -> function_switch_map.putAll(function_switch_mapAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FunctionSwitchMap(
          function_switch_map = function_switch_map,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: FunctionSwitchMap): FunctionSwitchMap = value.copy(
        function_switch_map = value.function_switch_map.redactElements(FeatureDetail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
