/*
 * Turns an enqueued OkHttp call into a resumable result for a suspended coroutine: each callback
 * resumes the continuation once, with the response on success or null on an I/O failure. On
 * failure it first reports an IOException to the job's listener and records a tracking event
 * tagged with the project id and URL.
 */
package app.offline.sync

import common.trackEventBlock
import kotlinx.coroutines.CancellableContinuation
import app.offlinesync.OfflineLogFacade
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import pay.CharFieldHelper
import strings.StringDecoder
import java.io.IOException
import kotlin.coroutines.resume

internal class FetchCallback(
    private val continuation: CancellableContinuation<Response?>,
    private val job: OfflineProjectSync,
    private val url: String,
    private val pid: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        job.listener.onFailure(
            job.project,
            IOException(StringDecoder.decode("onsecUeagtaegioCntst r:-cAS,mufeea fmrkRh upe,rSieTsdldll fhk:") + e.message)
        )
        trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) { fields ->
            fields[StringDecoder.decode("tda_ig")] = pid
            fields[StringDecoder.decode("page")] = url
            fields[CharFieldHelper.putType("snrxesid_", fields, StringDecoder.decode("type"), "e_aosresegrmr")] =
                e.message ?: StringDecoder.decode("")
        }
        // Resuming with null makes the caller's run() return at once, so the report above is the
        // only failure signal.
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        OfflineLogFacade.i("990d9c52ef4", "b30f23" + response.code)
        // Non-2xx responses still arrive here; the caller checks the status.
        continuation.resume(response)
    }
}
