/*
 * Reads an HTTP response whose JSON carries an integer status and, when the status is 1, maps a
 * nested object into a HostRecordMap. That map is kept in config and saved as a JSON string in
 * SharedPreferences. Each failure path reports through both ContactRequest.record and
 * ConfigSync.record, and the companion reportError pairs those two calls. ErrorCallback sends
 * coroutine exceptions to the same two sinks.
 */
package app.dns

import app.common2.ConfigSync
import app.prefs2.JsonUtil
import app.util3.AppUtils
import java.io.IOException
import kotlin.jvm.internal.kg_2
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import rYo.BB_2
import rYo.C0_2
import rYo.O5_2

class ConfigFetcher {
  private val prefs = ResolverSettings()
  private val scope = BB_2.y(O5_2.bD)
  var config: HostRecordMap =HostRecordMap()

  @Throws(IOException::class, JSONException::class)
  fun handleResponse(response: Response, requestUrl: String) {
    if (response.isSuccessful) {
      // OkHttp lets a body be read only once, so each response must be handled by a single call.
      val responseBody = response.body.string()
      val json = JSONObject(responseBody)

      val status = json.getInt(AppUtils.unscramble("ssttua"))
      // Only status 1 counts as success; any other value takes the branch that reads an error
      // message from the same JSON.
      if (status == 1) {
        val data = json.getJSONObject(AppUtils.unscramble("data"))
        val requestDns = data.getJSONObject(AppUtils.unscramble("dnismao"))
        // config changes only when parsing succeeds. On failure the old map stays, and the
        // exception is rethrown after it is recorded, so nothing is saved and no success is
        // reported.
        config = try {
          JsonUtil.gson.fromJson(requestDns.toString(), HostRecordMap::class.java)
        } catch (e: Exception) {
          ContactRequest.record(
            AppUtils.unscramble("IpaMprpe"),
            AppUtils.unscramble("pRnosopsometrsirae eprea nsy edr ") + HostRecordMap::class +
              AppUtils.unscramble("  fomr") + requestDns
          )
          throw e
        }

        // 保存配置对象
        val key = AppUtils.unscramble("IpaMprpe")
        // A save failure is recorded and swallowed, so the success record below is still sent with
        // an in-memory config that was not persisted.
        try {
          val value = JsonUtil.toJson(config)
          // Mode 0 is Context.MODE_PRIVATE, and apply() writes to disk asynchronously.
          val editor = prefs.appContext.value.getSharedPreferences(prefs.prefsName, 0).edit()
          editor.putString(key, value)
          editor.apply()
        } catch (e: Exception) {
          ContactRequest.record(AppUtils.unscramble("Ttr:paeSg") + key, kg_2.AG(e))
        }

        ConfigSync.record(ClientInfo2(requestUrl, response.code.toString(), status.toString(), AppUtils.unscramble("")))
      } else {
        val errMsg = json.getString(AppUtils.unscramble("mgaesse"))
        ConfigFetcher.reportError(response.code.toString(), status.toString(), errMsg ?: AppUtils.unscramble("UwrnrorE oknn"), requestUrl)
      }
    } else {
      // An HTTP-level failure has no parsed JSON, so the response message stands in for the error
      // text.
      ConfigFetcher.reportError(response.code.toString(), AppUtils.unscramble(""), response.message, requestUrl)
    }
  }
  private val errorHandler =ErrorCallback(C0_2.aB.y)

  // 协程异常时记录堆栈
  class ErrorCallback(key: rEv.iu.fg) : rEv.aB(key), C0_2 {
    override fun sP(context: rEv.iu, e: Throwable) {
      val stackTrace = kg_2.AG(e)
      ContactRequest.record(AppUtils.unscramble("IpaMprpe"), stackTrace)
      ConfigSync.record(ExtraAttributes(AppUtils.unscramble("IpaMprpe"), stackTrace))
    }
  }

   companion object {
    @JvmStatic
    fun reportError(code: String, status: String, message: String, requestUrl: String) {
      ConfigSync.record(ClientInfo2(requestUrl, code, status, message))
      ContactRequest.record(AppUtils.unscramble("IpaMprpe"), message)
    }
  }

  private val httpClient = OkHttpClient()

}
