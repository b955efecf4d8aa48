/*
 * Handles the JS bridge network request command: execute reads the argument map and answers
 * through a suspended coroutine that is resumed by whichever branch finishes. When the flag value
 * is a non-zero Long, the URL is split into a base and a path and sent through a Retrofit
 * RequestApi looked up by base URL. Otherwise the arguments are validated and a record is created
 * on a Gateway fetched from RalraTia's router maps, and that record's callback builds the reply.
 * Both branches reply with a seven-entry map wrapped by ResponseUtil; argument errors answer with
 * code 20001 and thrown errors with -1.
 */
package app.jsbridge.handlers

import android.util.Xml
import app.anchor.util.AnchorConfigHelper
import app.gateway.Gateway
import app.json4.ResponseUtil
import app.logging3.AppLogger
import app.logging3.SessionInfo
import app.model5.Address
import app.model5.PayloadType
import app.model5.RpcResponse
import app.prefs2.JsonUtil
import app.support.CommonHelpers
import app.util3.AppUtils
import api.RequestApi
import api.ServiceRegistry
import com.google.gson.JsonElement
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.js_bridge.model.JsResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.sydalor.ApiResponse
import org.xmlpull.v1.XmlPullParser
import script.JsCommand
import java.io.StringReader
import java.net.URL
import java.util.regex.Pattern

/**
 * JS桥接：网络请求
 */
class NetRequest(private val config: SessionInfo) : JsCommand {

    /**
     * Holds the command name as a plain constant; name() below computes its value through
     * AppUtils.unscramble instead of reading this field.
     */
    companion object{
        const val NAME:String = "netRequest"
    }

    override fun name(): String = AppUtils.unscramble("nqeeeRutts")

    /**
     * Suspends the JS caller until one of the resume calls below runs. The work moves onto a fresh
     * IO scope launched inside the suspend block, so every outcome, including bad arguments, comes
     * back as a JsResponseBody rather than as an exception.
     */
    override suspend fun execute(map: Map<String, Any?>?): JsResponseBody =

        suspendCancellableCoroutine { cont ->

            AppLogger.d("cdd89d5653b", "c859615f661" + map)

                CoroutineScope(Dispatchers.IO).launch {
                try {

                        // A missing or non-String value falls back to the unscrambled default;
                        // emptiness is checked later, separately in each branch.
                        val url:String = map?.get(AppUtils.unscramble("ulr")) as? String?: AppUtils.unscramble("")

                        val params: Map<String, Any?> = try {

                            // A non-Map value fails the cast with ClassCastException, which
                            // becomes a 20001 reply naming the parameter key; an absent value
                            // becomes an empty map.
                            map?.get(AppUtils.unscramble("paamr")) as Map<String, Any?>? ?: emptyMap()

                        }catch (e: Exception){

                            return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteMessage(AppUtils.unscramble("paamr"))))

                        }

                        // Only a non-zero Long selects the direct Retrofit branch; any other type
                        // or a missing value falls through to the gateway branch.
                        val l = map?.get(AppUtils.unscramble("isldO"))  as? Long

                        if (l!= null && l.toInt() != 0){

                            if (url.isEmpty()){
                                return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteTag(AppUtils.unscramble("ulr"))))
                            }


                            // URL(...) throws on a malformed string, and the outer catch turns
                            // that into a -1 reply. getPort() is -1 when no port is written, so no
                            // port suffix is added; a URL with path /a and query x=1 yields path
                            // /a?x=1.
                            val parsedUrl = URL(url)
                            val baseUrl = parsedUrl.protocol + AppUtils.unscramble("://") + parsedUrl.host + if (parsedUrl.port > 0) ":" + parsedUrl.port else AppUtils.unscramble("")
                            val path = parsedUrl.path + if (!parsedUrl.query.isNullOrEmpty()) "?" + parsedUrl.query else AppUtils.unscramble("")

                            // The service is looked up per base URL, so the host part selects the
                            // RequestApi instance and only the path is passed with each call.
                            val reqApi = ServiceRegistry.getService(baseUrl) as RequestApi

                            // Null-valued params are dropped before sending: {a=1, b=null} is sent
                            // as {a=1}. enqueue returns at once, and the coroutine resumes from
                            // one of the two callbacks.
                            reqApi.requestJson(path, params.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()).enqueue(object : Callback<ApiResponse<JsonElement?>?>{
                                override fun onResponse(
                                    call: Call<ApiResponse<JsonElement?>?>,
                                    response: Response<ApiResponse<JsonElement?>?>
                                ) {
                                    // Retrofit's body() is null for non-2xx responses, so code and
                                    // message fall back: a 500 with no parsed body reports code -1
                                    // and the default message, while a 2xx body without a status
                                    // reports 0.
                                    val m = response.body()
                                    val raw = response.raw()
                                    val successful = raw.isSuccessful
                                    cont.resume( mapOf(
                                            AppUtils.unscramble("ndoetCe") to raw.code,
                                            AppUtils.unscramble("nseaeMsetg") to AppUtils.unscramble(""),
                                            AppUtils.unscramble("code") to (m?.status ?: if (successful) 0 else -1),
                                            AppUtils.unscramble("mgaesse") to (m?.msg ?: AppUtils.unscramble("")),
                                            AppUtils.unscramble("tosta") to AppUtils.unscramble(""),
                                            AppUtils.unscramble("body") to CommonHelpers.encodeBase64String(JsonUtil.toJson(m?.data)),
                                            AppUtils.unscramble("sreievTerm") to System.currentTimeMillis()
                                    ).let { j ->
                                         if (successful) ResponseUtil.success(j, null)
                                         else ResponseUtil.create(j, -1, m?.msg)
                                    })
                                }



                                // Retrofit calls this on transport or conversion errors; the reply
                                // carries -1 as both codes and the throwable's message.
                                override fun onFailure(
                                    call: Call<ApiResponse<JsonElement?>?>,
                                    t: Throwable
                                ) {
                                    cont.resume( mapOf(
                                            AppUtils.unscramble("ndoetCe") to -1,
                                            AppUtils.unscramble("nseaeMsetg") to AppUtils.unscramble(""),
                                            AppUtils.unscramble("code") to -1,
                                            AppUtils.unscramble("mgaesse") to t.message,
                                            AppUtils.unscramble("tosta") to AppUtils.unscramble(""),
                                            AppUtils.unscramble("body") to AppUtils.unscramble(""),
                                            AppUtils.unscramble("sreievTerm") to 0
                                        ).let { j->
                                            ResponseUtil.create(j, -1, t.message)
                                        }
                                     )
                                }

                            })
                            // Returning here keeps the gateway validation below from running once
                            // the Retrofit call is queued.
                            return@launch
                        }



                        // ① 参数提取
                        val path =  map?.get(AppUtils.unscramble("scierve")) as? String?:AppUtils.unscramble("")
                        val method =  map?.get(AppUtils.unscramble("mdehot")) as? String?:AppUtils.unscramble("")
                        // Priority defaults to 1 and addressType (next line) to 0 when the value
                        // is absent or not a Long.
                        val priority = map?.get(AppUtils.unscramble("rnesoa"))?.let { it as? Long }?.toInt() ?:1
                        val addressType = map?.get(AppUtils.unscramble("rpyecTp"))?.let { it as? Long }?.toInt() ?: 0
                        // The value from the map wins, then the session's userId, then the
                        // unscrambled default.
                        val uid2 = map?.get(AppUtils.unscramble("psUstilnerrte")) as? String?: config.userId ?: AppUtils.unscramble("")

                        // Checks run in this order and the first failure answers: addressType must
                        // be 0..3, types 0, 2 and 3 need a url, types 1, 2 and 3 need a user id,
                        // and then path and method must be non-empty. Example: addressType 1 with
                        // no url passes the url check but fails if no user id is found.
                        if (addressType < 0 || addressType > 3){
                            return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteMessage(AppUtils.unscramble("rpyecTp"))))
                        }else if (url.isEmpty() && (addressType == 0 || addressType == 2 || addressType == 3)){
                            return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteMessage(AppUtils.unscramble("ulr"))))
                        }else if (uid2.isEmpty() && (addressType == 1 || addressType == 2 || addressType == 3)){
                            return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteMessage(AppUtils.unscramble("psUstilnerrte"))))
                        }else if (path.isEmpty()){
                            return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteTag(AppUtils.unscramble("scierve"))))
                        }else if (method.isEmpty()){
                            return@launch cont.resume(ResponseUtil.create(null, 20001, AnchorConfigHelper.quoteTag(AppUtils.unscramble("mdehot"))))
                        }


                        // ② 获取 gateway 并发请求
                        val gatewayName = AppUtils.unscramble("__taaifp_tn_eojdlpu")
                        // Cached router instance first, otherwise instantiate the registered class and cache it
                        val found: Gateway? = try {
                            // Any throwable during lookup or reflective instantiation is printed
                            // and yields null. The check below then turns that null into an
                            // IllegalStateException, which the outer handler catches.
                            val ralraTia = RalraTia.InstanceHolder.INSTANCE
                            (ralraTia.softRouterInstanceMap?.get(Gateway::class.java, gatewayName) as? Gateway)
                                ?: ((ralraTia.routersMap.get(Gateway::class.java, gatewayName) as Class<*>?)?.newInstance() as? Gateway)?.also {
                                    ralraTia.softRouterInstanceMap?.put(Gateway::class.java, gatewayName, it)
                                }
                        }catch (t:Throwable){
                            t.printStackTrace()
                            null
                        }

                        val gateway = found
                            ?: throw IllegalStateException(AppUtils.unscramble("Niep dm el") + Gateway::class.java.simpleName + AppUtils.unscramble(" riaetfenc"))

                        // Empty url and uid are passed as null, and addressType maps one-to-one
                        // onto the four Address routes. Unlike the direct branch, params keep
                        // their null values here and are sent as UTF-8 JSON bytes. The callback is
                        // the only place this branch resumes the coroutine.
                        gateway.createRecord(
                            url = if (url.isEmpty()) null else url,
                            uid = if (uid2.isEmpty()) null else uid2,
                            route = when (addressType) {
                                0 -> Address.INCONSTANT
                                1 -> Address.PERSISTENT
                                2 -> Address.PERSISTENT_PRECEDE
                                3 -> Address.INCONSTANT_PRECEDE
                                else -> Address.INCONSTANT
                            },
                            path = path,
                            method = method,
                            reason = priority,
                            body = JsonUtil.toJson(params).toByteArray(Charsets.UTF_8),
                            payloadType = PayloadType.JSON,
                            callback = { pw: RpcResponse ->
                                val code = pw.statusCode
                                val m2 = pw.statusMessage
                                // HTML messages are replaced by their <title> text, or by an empty string
                                val string:String = m2?.run {
                                    var result:String = this
                                    // Only messages containing the unscrambled marker are
                                    // rewritten; all others pass through unchanged.
                                    if (contains(AppUtils.unscramble("<>hmlt"))){
                                        result = AppUtils.unscramble("")

                                        try {
                                            // The regex extracts a fragment, which an XML pull
                                            // parser walks until the first start tag whose name
                                            // matches the unscrambled tag name. nextText() returns
                                            // that element's text, and the labelled break ends the
                                            // scan. If no tag matches or parsing throws, result
                                            // keeps the value set just above.
                                            val p = Pattern.compile(AppUtils.unscramble("(h^.h?m*/s[?>>tt<ll*>m<])"))
                                            val s: String? = p.matcher(this).let { if (it.find()) it.group() else null}
                                            if ((s != null) && s.isNotEmpty()){
                                                val pullParser = Xml.newPullParser()
                                                pullParser.setInput(StringReader(s))
                                                var eventType = pullParser.eventType
                                                search@while (eventType != XmlPullParser.END_DOCUMENT){
                                                    when(eventType){
                                                        XmlPullParser.START_TAG ->{

                                                            when( pullParser.name){
                                                                AppUtils.unscramble("tilet") -> {
                                                                    result = pullParser.nextText()
                                                                    break@search
                                                                }
                                                            }

                                                        }
                                                    }
                                                    // Advances to the next parser event; reaching
                                                    // END_DOCUMENT ends the loop without a match.
                                                    eventType = pullParser.next()
                                                }
                                            }

                                        }catch (e: Exception){
                                            // ignore:忽略
                                        }


                                    }
                                    // A null statusMessage skips this block and uses the default
                                    // after the elvis operator.
                                    result
                                } ?: AppUtils.unscramble("")

                                cont.resume( mapOf(
                                    AppUtils.unscramble("ndoetCe") to code,
                                    AppUtils.unscramble("nseaeMsetg") to string,
                                    AppUtils.unscramble("code") to pw.contentLength,
                                    AppUtils.unscramble("mgaesse") to pw.contentType,
                                    AppUtils.unscramble("tosta") to pw.headers,
                                    AppUtils.unscramble("body") to CommonHelpers.encodeBase64(pw.body),
                                    AppUtils.unscramble("sreievTerm") to pw.sentAt
                                ).let { j ->
                                    if (pw.isSuccess()){
                                        // The map reuses the direct branch's seven keys, filled
                                        // from RpcResponse: status code, processed message,
                                        // content length, content type, headers, Base64 body and
                                        // sentAt. On success the processed message is passed
                                        // along; on failure the gateway status code becomes the
                                        // reply's error code, so a 404 yields code 404 with the
                                        // processed message.
                                        ResponseUtil.success(j, string)
                                    }else{
                                        ResponseUtil.create(j, code, string)
                                    } } )



                            }

                        )
                        

                    } catch (t: Throwable) {
                    // Catches anything thrown before a request is handed off, such as a bad URL or
                    // a missing gateway, and answers with the same -1 layout that the Retrofit
                    // failure callback uses.
                    cont.resume( mapOf(
                        AppUtils.unscramble("ndoetCe") to -1,
                        AppUtils.unscramble("nseaeMsetg") to AppUtils.unscramble(""),
                        AppUtils.unscramble("code") to -1,
                        AppUtils.unscramble("mgaesse") to t.message,
                        AppUtils.unscramble("tosta") to AppUtils.unscramble(""),
                        AppUtils.unscramble("body") to AppUtils.unscramble(""),
                        AppUtils.unscramble("sreievTerm") to 0
                    ).let { j->
                        ResponseUtil.create(j, -1, t.message)
                    } )
             }

         }
    }

}
