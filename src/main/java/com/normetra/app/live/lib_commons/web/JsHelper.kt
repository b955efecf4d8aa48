/*
 * Holds shared state and helpers for the web bridge. The state is an OkHttp client and a lazily
 * resolved bridge service. The helpers are payload data classes and builders for request JSON,
 * base parameters and form bodies. CrashJsPoster reads CrashJsData, bridgeService, httpClient and
 * toFormBody from here.
 */
package com.normetra.app.live.lib_commons.web

import app.api.ServiceLocator
import app.chat.compose.ChatUtils
import app.core.AppHolder
import app.data.UserSession
import app.json.toJson
import app.util3.Logger2
import panel.ChatPanel
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo
import okhttp3.FormBody
import okhttp3.OkHttpClient

/**
 * JS 交互辅助方法。
 */
object JsHelper {
    /**
     * Stays null until a caller assigns it; CrashJsPoster fills it on first use.
     */
    var httpClient: OkHttpClient? = null
    /**
     * Looked up once, on first access, and then reused.
     */
    val bridgeService by lazy {
        ChatUtils.getJointService(ChatPanel::class.java)
    }

    // region data
    data class JsRequest(
        val name: String,
        val data: JsData,
        val eventId: Int,
    )

    data class JsData(
        val url: String,
        val param: Map<String, String>,
    )

    data class CrashJsData(
        @SerializedName("url") val url: String,
        @SerializedName("params") val params: Map<String, String>,
    )
    // endregion

    fun buildRequestJson(
        eventId: Int,
        name: String,
        data: String?,
    ): String {
        /**
         * Null or empty data is replaced by a fixed default JSON text, so the data entry is never
         * blank.
         */
        val newData = data?.takeIf { it.isNotEmpty() } ?: app.util3.AppUtils.unscramble("{t\"s\"\":a}\"ts0u")
        return hashMapOf(
            app.util3.AppUtils.unscramble("name") to name,
            app.util3.AppUtils.unscramble("eItdenv") to eventId,
            app.util3.AppUtils.unscramble("data") to newData,
        ).toJson().also { Logger2.instance.d(app.util3.AppUtils.unscramble("JpeHlrse"), app.util3.AppUtils.unscramble("rntpso  ersse") + it) }
    }

    /**
     * 构建基础公参。
     */
    @JvmStatic
    fun buildBaseParams(): HashMap<String, Any?> {
        // These four entries are present even when a saved value is null, and the !! throws if
        // AppHolder.instance is unset.
        val headers =
            hashMapOf<String, Any?>(
                app.util3.AppUtils.unscramble("udi") to UserSession.getSavedUid(),
                app.util3.AppUtils.unscramble("amn") to ServiceLocator.baseUrl,
                app.util3.AppUtils.unscramble("toenk") to UserSession.getSavedSession(),
                app.util3.AppUtils.unscramble("pkg") to AppHolder.instance!!.packageName,
            )
        // 以下字段仅在非空时加入
        UserSession.getUserInfo2()?.let { info: UserInfo ->
            info.avatarUrl?.let { headers[app.util3.AppUtils.unscramble("arvtaa")] = it }
            // ctime goes through toLong before toString, so it is stored as a digit string.
            info.ctime?.toLong()?.let { headers[app.util3.AppUtils.unscramble("ctmei")] = it.toString() }
            info.gender?.let { headers[app.util3.AppUtils.unscramble("greden")] = it }
            info.nickName?.let { headers[app.util3.AppUtils.unscramble("name")] = it }
            info.countryCode?.let { headers[app.util3.AppUtils.unscramble("cuo")] = it }
        }

        // The whole header map is serialized into one JSON string, which becomes the only entry of
        // the returned map.
        return HashMap<String, Any?>().apply { this[app.util3.AppUtils.unscramble("XEA-TMNSPIL-ACR")] = headers.toJson() }
    }

    /**
     * Each pair becomes one form field, and an empty map gives an empty body.
     */
    fun toFormBody(params: Map<String, String>): FormBody =
        FormBody.Builder().apply {
            for ((key, value) in params) {
                add(key, value)
            }
        }.build()
}
