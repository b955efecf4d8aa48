/*
 * Handles action 27. It reads a link from payload and, when the link carries a certain query key,
 * adds a type parameter chosen by target.mode. It then opens the result on target.activity through
 * the joint LiveRoomController service. Other action types do nothing.
 */
package app.gamesession

import android.net.Uri
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.util3.AppUtils
import org.json.JSONObject

internal class UrlOpenAction(
    private val actionType: Int,
    private val target: GemDialogController,
    private val payload: JSONObject,
) {
    fun run() {
        when (actionType) {
            27 -> {
                // The type value depends only on whether target.mode equals 2.
                val type = AppUtils.decodeString(if (target.mode == 2) "nlomar" else "wcn_tnpaoert")

                var url = payload.optString(AppUtils.decodeString("dipeLken"))

                try {
                    // For a missing link, optString gives an empty string, and this return ends
                    // run without opening anything.
                    if (url.isEmpty()) return

                    // 含指定参数时重建查询并追加 type 参数
                    val uri = Uri.parse(url)
                    val hasPage = uri.getQueryParameter(AppUtils.decodeString("page")) != null
                    if (hasPage) {
                        val builder = uri.buildUpon()
                        val hasType = uri.getQueryParameter(AppUtils.decodeString("type")) != null
                        // When the decoded type key is present, the query is rebuilt without
                        // parameters literally named type. Names are walked once each, so repeated
                        // names end up grouped: b=2&c=1&b=3 becomes b=2&b=3&c=1.
                        if (hasType) {
                            builder.clearQuery()
                            for (name in uri.queryParameterNames) {
                                if (name == "type") continue
                                for (value in uri.getQueryParameters(name)) {
                                    builder.appendQueryParameter(name, value)
                                }
                            }
                        }
                        // Without that key, the original query stays and the new parameter is
                        // appended after it.
                        builder.appendQueryParameter(AppUtils.decodeString("type"), type)
                        url = builder.build().toString()
                    }
                } catch (e: Exception) {
                    // 解析失败时保留原 url
                }

                if (url.isNotEmpty()) {
                    val live = ChatUtils.getJointService(app.live.audit2.LiveRoomController::class.java)
                    live.openRouteWithLog(target.activity, url)
                }
            }
        }
    }
}
