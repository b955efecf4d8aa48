package app.http

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit

class ApiServiceTest {

    @Test
    fun aRequestPostsItsParametersAsAFormToTheGivenPathAndReadsTheReply() {
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"status":1,"msg":"ok","data":{"count":2}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val json = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                Converter<ResponseBody, Any> { body -> Gson().fromJson(body.charStream(), type) }
        }
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client).addConverterFactory(json).build()
            .create(ApiService::class.java)

        val reply = api.request("room/list?page=1", mapOf("uid" to "7")).execute().body()!!

        val request = sent!!
        assertEquals("POST", request.method)
        assertEquals("/room/list", request.url.encodedPath)
        assertEquals("1", request.url.queryParameter("page"))
        assertEquals("uid=7", Buffer().also { request.body!!.writeTo(it) }.readUtf8())
        assertEquals(1, reply.status)
        assertEquals(2.0, reply.data["count"])
    }
}
