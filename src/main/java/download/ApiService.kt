package download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Fetches a file by its full URL as a stream, for the call hover video that is saved to disk. */
interface ApiService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
