package app.torraren.reward

import android.content.pm.PackageManager
import com.normetra.app.live.DatingApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks for installed root and hook tools, the risk tag that the user config request (ConfigLoader)
 * sends beside SafetyChecker's SIM, root and VPN facts; the pay button logs a hit
 * (AfterCheckCoroutine). The splash scans once at start (DeviceReporter); the answer is kept.
 */
class InstalledAppScanner {
    /**
     * The package names of the tools, as SafetyChecker lists the su paths of a rooted system.
     */
    private val watchedPackages = listOf(
        "de.robv.android.xposed.installer", "org.lsposed.manager", "com.topjohnwu.magisk",
        "eu.chainfire.supersu", "com.saurik.substrate", "com.koushikdutta.superuser",
    )

    @Volatile
    private var found: Boolean? = null

    /** Scans the installed packages again and keeps the answer. */
    suspend fun scanOnce(): Boolean = withContext(Dispatchers.IO) {
        val pm = DatingApplication.instance.packageManager
        val hit = watchedPackages.any { name ->
            try {
                pm.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        found = hit
        hit
    }

    /** Whether a watched tool is installed: the kept answer, or a first scan. */
    suspend fun checkFound(): Boolean = found ?: scanOnce()

    companion object {
        @JvmField
        val instance = InstalledAppScanner()
    }
}
