package app.live.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The ranged file download of NetworkDownloader: the Range header ("bytes=N-") lets a download
 * resume from the bytes already on disk; the body is streamed to the file.
 */
interface AuditScene {
    @Streaming
    @GET
    suspend fun download(@Header("Range") range: String, @Url url: String): Response<ResponseBody>
}
