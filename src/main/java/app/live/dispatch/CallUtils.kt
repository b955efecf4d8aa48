/*
 * Small static helpers do integer arithmetic, append TextDecoder-decoded text to a caller's
 * StringBuilder, and build a Kotlin property reference. The instance tests whether
 * CamcorderProfile has a profile for a camera and quality pair.
 */
package app.live.dispatch

import android.media.CamcorderProfile
import common.TextDecoder
import okio.Path

class CallUtils(): BiIntPredicate{
    companion object{
         /**
          * Adds the string's hash to hashCode, then multiplies, wrapping on overflow;
          * hashAndScale("a", 3, 2) gives (97 + 3) * 2 = 200.
          */
         @JvmStatic
         fun hashAndScale(s: String, hashCode: Int, i: Int): Int = (s.hashCode() + hashCode) * i

         /**
          * combineOffsets(5, 3, 2, 1) is 5 + 3 - 2 - 1 = 5.
          */
         @JvmStatic
         fun combineOffsets(a: Int, b: Int, c: Int, d: Int): Int = a + b - c - d

         // A null string counts as "null".
         @JvmStatic
         fun lengthPlus(s: String?, delta: Int): Int = s.toString().length + delta

         /**
          * Appends to combined without clearing it, so earlier contents stay at the front of the
          * returned string; wrapPath does the same and writes "null" for a null path.
          */
         @JvmStatic
         fun wrapClassName(prefix: String, combined: StringBuilder, clazz: Class<*>, suffix: String): String {
            combined.append(TextDecoder.decode(prefix)).append(clazz.simpleName).append(TextDecoder.decode(suffix))
            return combined.toString()
        }

         @JvmStatic
         fun wrapPath(prefix: String, combined: StringBuilder, fileName: Path?): String {
            combined.append(TextDecoder.decode(prefix)).append(fileName)
            return combined.toString()
        }

         @JvmStatic
         fun createWithHelper(cls: Class<*>, sha: String, find: String, replace: Int, v: kotlin.jvm.internal.DefaultConstructorMarker?): kotlin.jvm.internal.PropertyReference1Impl {
            return kotlin.jvm.internal.PropertyReference1Impl(cls, sha, find, replace)
        }
    }
    override fun test(p0: Int, p1: Int): Boolean {
        return CamcorderProfile.hasProfile(p0, p1)
    }
}
