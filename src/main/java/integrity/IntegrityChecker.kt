package integrity

import android.content.pm.PackageManager
import android.os.Build
import app.core.AppHolder
import app.encoding.toHexString
import java.security.MessageDigest

/**
 * The start's integrity guard. [check] passes only when the SHA-256 digest (hex) of one of the
 * installed app's signing certificates is among [expected]; blank entries match nothing, so an
 * empty list never passes.
 */
class IntegrityChecker(private val expected: Array<String>) {

    fun check(): Boolean {
        val wanted = expected.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
        if (wanted.isEmpty()) return false
        val app = AppHolder.application ?: return false
        val packageManager = app.packageManager
        @Suppress("DEPRECATION")
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES).signatures
        } ?: return false
        return signatures.any { signature ->
            val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            digest.toHexString() in wanted
        }
    }
}
