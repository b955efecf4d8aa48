/*
 * Reads a package's signing certificates through PackageManager and checks them against an
 * expected signature string. It also trims optional text to a length limit. getSigningCertificates
 * picks the PackageManager call by SDK level, and isSignedBy compares each returned certificate's
 * toCharsString form with the expected value. truncateToLimit writes level-5 messages through the
 * given logger's sink when it drops or cuts text.
 */
package app.platform2

import V2.ErrorDispatcher
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import app.text.MessageBuilder
import app.logging.Logger
import app.strings.StringBuilders

// ═══════════════════════════════════════════════════════════════════════════════
// SignatureUtil - Centralized helper for getting and validating signatures
// ═══════════════════════════════════════════════════════════════════════════════

object SignatureUtil {

    /** A blank expected signature accepts any package that has at least one signature. */
    @JvmStatic
    fun isSignedBy(context: Context, pkgName: String, expectedSig: String?): Boolean {
        // Any exception, including a missing package, makes the check return false.
        return try {
            val certs = getSigningCertificates(context, pkgName)
            when {
                // No certificates means false, even when no expected signature is given.
                certs == null || certs.size < 1 -> false
                expectedSig.isNullOrBlank()      -> true
                else                             -> certs.any {
                    expectedSig == it.toCharsString() }
            }
        } catch (e: Throwable) { false }
    }

    /** Blank text becomes null; text longer than 256 characters is cut. Both cases are logged at level 5. */
    @JvmStatic
    fun truncateToLimit(text: String?, logger: Logger, label: String?, name: String?): String? {
        var value = text
        // Null and blank input both end in the null branch.
        if (value.isNullOrBlank()) value = null
        if (value == null) {
            val message = MessageBuilder.build(" upe'rrrlaf  aieta,me", StringBuilders.startWith(label), name, "'ii dvsinl a")
            val tag = logger.tag
            logger.sink.write(logger.source, tag, 5, message)
            return null
        }
        // A 300-character value keeps its first 256 characters. A value of exactly 256 is returned
        // unchanged and not logged.
        if (value.length > 256) {
            value = value.substring(0, 256)
            val builder = StringBuilders.startWith(label)
            ErrorDispatcher.appendParts(" m a'traerpe", builder, name, "'emunox mt s  emfagdhicexe l", 256)
            val message = StringBuilders.appendAndBuild(" wbue ecn airdnladltt ", builder)
            val tag = logger.tag
            logger.sink.write(logger.source, tag, 5, message)
        }
        return value
    }

    @JvmStatic
    fun getSigningCertificates(context: Context, pkgName: String): Array<Signature>? {
        try {
            // SDK 33 and above use PackageFlags.installedFlags(), SDK 28 to 32 use
            // GET_SIGNING_CERTIFICATES, and lower levels read the signatures field.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                val signingInfo = context.packageManager.getPackageInfo(pkgName, PackageFlags.installedFlags()).signingInfo
                // signingCertificateHistory returns the certificate lineage, so an older
                // certificate in that history can also match in isSignedBy.
                if (signingInfo != null) return signingInfo.signingCertificateHistory
            } else {
                if (sdk < Build.VERSION_CODES.P) {
                    return context.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures
                }
                val signingInfo = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                if (signingInfo != null) return signingInfo.signingCertificateHistory
            }
        } catch (t: Throwable) {}
        // A null signingInfo or a thrown error gives an empty array rather than null. Only the
        // signatures branch below SDK 28 can return null.
        return arrayOf()
    }
}
