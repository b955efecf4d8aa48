/*
 * Rank-info callback: it caches any non-null result under its key, and refreshes the fragment's
 * view only while that key is still the latest request.
 */
package app.live.ui5

import com.normetra.app.live.lib_commons.model.UserGiftRankInfo

// 🔹 排行信息回调：缓存结果，并在 key 仍为当前请求时刷新界面
class RankInfoUpdater(
    private val fragment: HourRankFragment,
    private val key: String
) : (UserGiftRankInfo?) -> Unit {

    override fun invoke(info: UserGiftRankInfo?) {
        if (info == null) return

        // Caching happens before the key check, so a superseded response still lands in
        // rankInfoCache.
        fragment.rankInfoCache[key] = info

        // 当前请求仍然匹配时才更新 UI
        if (fragment.lastRequestCode != key) return
        (fragment.parentFragment as? HourlyRankingDialog)?.closeButton?.clearAnimation()
        fragment.bindRankInfo(info)
    }
}
