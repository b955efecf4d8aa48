package bridge

import android.content.ContentResolver
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import app.jsbridge.handlers.ScanCompletedListener
import app.picture.copyStream
import app.util3.AppUtils
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The IO step of SaveFileHandler's save: copies the downloaded file into the gallery entry at
 * [uri], has the media scanner index it (before Android 10 the scan is also broadcast), and
 * resumes [continuation] with true once the scan completes, or with false when no entry was made.
 * [completion] is the launcher's continuation slot, null at the one caller.
 */
class CopyToUriTask(
    private val uri: Uri?,
    private val resolver: ContentResolver,
    private val handler: SaveFileHandler,
    private val file: File,
    private val continuation: CancellableContinuation<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (uri == null) {
            continuation.resume(false)
            return
        }
        resolver.openOutputStream(uri)?.use { output ->
            FileInputStream(file).use { input -> input.copyStream(output) }
        }
        MediaScannerConnection.scanFile(handler.context, arrayOf(file.absolutePath), null, ScanCompletedListener(continuation))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            handler.context.sendBroadcast(Intent(AppUtils.unscramble("aitanIA__n.toANAEicENNrnMEIn.RdtCoDFiLS.e_CdS"), uri))
        }
    }
}
