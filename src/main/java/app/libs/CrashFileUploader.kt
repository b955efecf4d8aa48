/*
 * upload is the single entry point. It resolves the file and returns early when the name already
 * carries the suffix. Otherwise it renames the file, reads its text, gathers a DiagnosticsReporter
 * report and enqueues CrashHandleWorker. Any Throwable along the way is logged and not rethrown,
 * so callers never see a failure.
 */
package app.libs

import android.content.Context
import android.util.Log
import app.diagnostics.DiagnosticsReporter
import app.util3.AppUtils
import com.normetra.lib.optimization.crashpad.core.handle.CrashHandleWorker
import java.io.File

/**
 * Renames a crash log file so it is handled only once and passes its content to [CrashHandleWorker].
 */
class CrashFileUploader(
    private val crashLogDir: File,
    private val crashLogFileDirAbsolutePath: String,
    private val context: Context
) {

    suspend fun upload() {
        try {
            // The second argument is resolved as a child of crashLogDir.
            val crashLogFile = File(crashLogDir, crashLogFileDirAbsolutePath)

            // Skip files that already carry the suffix
            if (crashLogFile.name.endsWith(AppUtils.unscramble("_egsrnipcso"))) {
                Log.d(AppUtils.unscramble("CScnrrarvchueeLehsia"), AppUtils.unscramble("coo te cnsrpsn a") + crashLogFile.absolutePath)
                return
            }

            // Rename the file so it is not handled twice
            val crashLogFile2 = File(crashLogFile.parentFile, crashLogFile.name + AppUtils.unscramble("_egsrnipcso"))
            // The result of renameTo is not checked. The exists test below decides whether to go
            // on, so a failed rename leaves the unsuffixed file for a later call.
            crashLogFile.renameTo(crashLogFile2)
            if (crashLogFile2.exists()) {
                Log.d(
                    AppUtils.unscramble("CScnrrarvchueeLehsia"), AppUtils.unscramble("s cnscauae:lhrth rde  enalitv") + crashLogFile2.absolutePath
                )

                // Read crash log content using extension function
                val nativeCrash = crashLogFile2.readText()

                // A failing report does not stop the upload. Its error text takes the report's
                // place, so the worker still gets a value under that key.
                val exceptionMessage = try {
                    DiagnosticsReporter.getInstance(DiagnosticsReporter.appContext).report()
                } catch (e: Exception) {
                    AppUtils.unscramble("rvre :e rloerso") + e.message
                }

                Log.d(AppUtils.unscramble("CScnrrarvchueeLehsia"), AppUtils.unscramble("rvv:on efloese n\nI") + exceptionMessage + "\n")

                // The worker gets three strings: the full log text, the report or error text, and
                // the path of the renamed, suffixed file.
                CrashHandleWorker.enqueue(context) { data ->
                    data.putString(AppUtils.unscramble("c_vfhertoisniaa_n"), nativeCrash)
                    data.putString(AppUtils.unscramble("c_iavr_hofsnne"), exceptionMessage)
                    data.putString(AppUtils.unscramble("c_clhhruensifaa_l"), crashLogFile2.absolutePath)
                }
            }
        } catch (throwable: Throwable) {
            // The message includes both constructor values, so the failing file can be found from
            // the log alone.
            Log.e(
                AppUtils.unscramble("CScnrrarvchueeLehsia"),
                AppUtils.unscramble("hecaPaa hnnn=haLcuhultl:d")+crashLogFileDirAbsolutePath+ AppUtils.unscramble(" eergnta=rriDaPtt")+crashLogDir+ AppUtils.unscramble(" ro=rre")+throwable.message
            )
        }
    }
}
