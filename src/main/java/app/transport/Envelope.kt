/*
 * Bundles a type code with an optional label, two optional byte arrays, a PayloadType and a
 * SessionInfo, and gives the bundle value semantics. equals and hashCode treat the arrays by
 * content, so two envelopes built from separate but identical arrays are equal and hash alike. The
 * constructor stores the array references as given, so mutating an array afterwards changes the
 * envelope's equality and hash.
 */
package app.transport

import app.model5.PayloadType
import app.model7.SessionInfo
import app.util3.AppUtils

class Envelope(
 val type: Int,
 val label: String? = null,
 val keyBytes: ByteArray? = null,
 val iv: ByteArray? = null,
 val context: PayloadType? = null,
 val metadata: SessionInfo? = null,
) {
 /**
  * The arrays are rendered with contentToString, which prints their elements and prints null for
  * an absent array.
  */
 override fun toString(): String =
  "${AppUtils.unscramble("CcRnonoodesctsopn(ene=ie")}$type${AppUtils.unscramble(",s gsea=me")}$label${AppUtils.unscramble(",pCoeelotsrsr nn=o")}${keyBytes.contentToString()}" +
   "${AppUtils.unscramble(",pB nyo=esesdro")}${iv.contentToString()}${AppUtils.unscramble(",tyct Tn=eonpe")}$context${AppUtils.unscramble(",uesnnrtneoeoc sneefp=oRsCIqt")}$metadata)"

 override fun equals(o: Any?): Boolean {
  if (this === o) {
   return true
  }
  // Comparing javaClass returns false for null and for any other class, so the cast below cannot
  // fail.
  if (javaClass != o?.javaClass) {
   return false
  }
  o as Envelope
  if (type != o.type) {
   return false
  }
  if (label != o.label) {
   return false
  }
  // arrays are compared by content
  if (keyBytes != null) {
   // A null array equals only another null array; if one side is null and the other is present,
   // the result is false.
   if (o.keyBytes == null) {
    return false
   }
   if (!keyBytes.contentEquals(o.keyBytes)) {
    return false
   }
  } else if (o.keyBytes != null) {
   return false
  }
  if (iv != null) {
   if (o.iv == null) {
    return false
   }
   if (!iv.contentEquals(o.iv)) {
    return false
   }
  } else if (o.iv != null) {
   return false
  }
  if (context != o.context) {
   return false
  }
  return metadata == o.metadata
 }

 /**
  * Starts from type itself rather than its hash, and uses contentHashCode for the arrays so the
  * hash agrees with the content-based equals.
  */
 override fun hashCode(): Int {
  var result = type
  result = result * 31 + (label?.hashCode() ?: 0)
  result = result * 31 + (keyBytes?.contentHashCode() ?: 0)
  result = result * 31 + (iv?.contentHashCode() ?: 0)
  result = result * 31 + (context?.hashCode() ?: 0)
  result = result * 31 + (metadata?.hashCode() ?: 0)
  return result
 }
}
