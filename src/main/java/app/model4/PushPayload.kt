/*
 * Turns raw push data into one of several PushPayload subclasses. parse reads a parameter entry
 * that may be a Map or a JSON string, then picks the subclass from a type value under a second key
 * and fills its fields from that parameter map. Unknown types, a missing parameter entry or
 * unparseable JSON yield null.
 */
package app.model4

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.fastjson.JSON
import app.util3.Logger2
import app.util3.unscramble

/**
 * Base type for the payload data classes; it declares no fields, so each subclass defines its own
 * fields and toString.
 */
abstract class PushPayload {
    /**
     * 从推送数据中解析出对应类型的内容，参数可以是 Map 或 JSON 字符串
     */
    companion object Parser {
        @Suppress("UNCHECKED_CAST")
        fun parse(data: Map<*, *>, message: IMMessage?): PushPayload? {
            // Both a Map and a JSON string end up as param; any other value, or no value at all,
            // makes parse return null.
            val param =
                data["ana_ttacodi".unscramble()] as? Map<*, *> ?: run {
                    val json = data["ana_ttacodi".unscramble()] as? String ?: return null
                    // runCatching turns a JSON parse exception into null, and a result that is not
                    // a Map also becomes null, so the outer elvis returns null.
                    runCatching { JSON.parseObject(json, Map::class.java) as? Map<*, *> }.getOrNull()
                } ?: return null
            Logger2.d("PadoaycaPtuatAhDnsoil".unscramble(), "anao dit tca".unscramble() + param)
            // The type value is compared by equality with string literals, so a non-String value
            // or an unrecognised type falls to else and yields null.
            return when (data["anciot".unscramble()]) {
                "super_win" -> {
                    // The same scrambled keys recur across branches but feed differently named
                    // fields; for example, the key for SuperWin.title also fills
                    // LiveNotice.liveId, so match keys by literal rather than by field name.
                    SuperWin(
                        title = param["arnuoh_dci".unscramble()]?.toString().orEmpty(),
                        content = param["li_dvei".unscramble()]?.toString().orEmpty(),
                        priority = param["rdnrscaw_ieo".unscramble()]?.toString()?.toIntOrNull() ?: -1
                    )
                }
                "live" -> {
                    LiveNotice(
                        liveId = param["arnuoh_dci".unscramble()]?.toString().orEmpty(),
                        title = param["li_dvei".unscramble()]?.toString().orEmpty(),
                        cover = param["lciv_eorve".unscramble()]?.toString().orEmpty(),
                        anchor = param["tilet".unscramble()]?.toString().orEmpty(),
                        content = param["sibelutt_".unscramble()]?.toString().orEmpty(),
                    )
                }
                "moment_notice" -> {
                    // Unlike most branches, these fields stay null when their keys are absent.
                    MomentNotice(
                        title = param["tilet".unscramble()]?.toString(),
                        subtitle = param["sibelutt_".unscramble()]?.toString(),
                        author = param["arnuoh_dci".unscramble()]?.toString(),
                        content = param["coerv".unscramble()]?.toString(),
                        url = param["arvtaa".unscramble()]?.toString(),
                    )
                }

                "reco_live" -> {
                    // Arguments are positional, so their order must match the constructor's
                    // parameter order.
                    SevenStringData(
                        param["c_vlrorue".unscramble()]?.toString().orEmpty(),
                        param["tilet".unscramble()]?.toString().orEmpty(),
                        param["cnetnto".unscramble()]?.toString().orEmpty(),
                        param["emlgdruni__".unscramble()]?.toString().orEmpty(),
                        param["mmlgdruii__".unscramble()]?.toString().orEmpty(),
                        param["arnuoh_dci".unscramble()]?.toString().orEmpty(),
                        param["li_dvei".unscramble()]?.toString().orEmpty(),
                    )
                }

                "game_center" -> {
                    FiveStringData(
                        param["c_vlrorue".unscramble()]?.toString().orEmpty(),
                        param["tilet".unscramble()]?.toString().orEmpty(),
                        param["cnetnto".unscramble()]?.toString().orEmpty(),
                        param["emlgdruni__".unscramble()]?.toString().orEmpty(),
                        param["gi_dmea".unscramble()]?.toString().orEmpty(),
                    )
                }

                "common_push" -> {
                    // Priority falls back to 1 when missing or not an integer string, so "3" gives
                    // 3 but "3.5" gives 1. The tags cast checks only for a List, since element
                    // types are erased. Scores keeps just the Number elements as Float, so [1,
                    // "x", 2.5] becomes [1.0, 2.5].
                    CommonPush(
                        name = param["c_vlrorue".unscramble()]?.toString().orEmpty(),
                        priority = param["c_esvlyorte".unscramble()]?.toString()?.toIntOrNull() ?: 1,
                        tags = param["batognrdorle_gics_".unscramble()] as? List<String> ?: emptyList(),
                        scores = (param["batofgiof_n_s_sdoetrlercg".unscramble()] as? List<*>)?.mapNotNull { (it as? Number)?.toFloat() } ?: emptyList(),
                        title = param["br_cnadglrkuuo".unscramble()]?.toString(),
                        subtitle = param["tilet".unscramble()]?.toString(),
                        url = param["t_rctolieol".unscramble()]?.toString(),
                        imageUrl = param["cnetnto".unscramble()]?.toString(),
                        message = param["cnltoerc_onto".unscramble()]?.toString(),
                        extra = param["dipelken".unscramble()]?.toString(),
                    )
                }

                "relation_message" -> {
                    RelationMessage(
                        content = param["dipelken".unscramble()]?.toString()
                    )
                }
                "chat" -> {
                    // The second value comes from the message's fromAccount rather than from
                    // param, and is empty when message is null.
                    FiveStringValue(
                        param["scnee".unscramble()]?.toString().orEmpty(),
                        message?.fromAccount.orEmpty(),
                        param["aeg".unscramble()]?.toString().orEmpty(),
                        param["cc_uinoo".unscramble()]?.toString().orEmpty(),
                        param["mds_ig".unscramble()]?.toString().orEmpty()
                    )
                }
                else -> null
            }
        }
    }


}
