/*
 * Maps top-three rankings to icon resources and shows them on two image views. The rankings come
 * from a JSON settings string parsed into DailyCoinReward. getRankIcons adds a primary icon for
 * each daily hit and a secondary icon for each weekly hit among the first three entries.
 * showRankIcons then shows one view per icon found.
 */
package app.live.support

import android.widget.ImageView
import app.json.GsonHelper
import app.live.model4.DailyCoinReward
import app.settings4.SettingsHolder
import app.ui2.setVisibleIfTrue
import app.util3.unscramble
import com.normetra.app.live.R

object RankIcons {

    val rankIconsPrimary = HashMap<Int, Int>().apply {
        put(0, R.mipmap.mri)
        put(1, R.mipmap.mrh)
        put(2, R.mipmap.mrf)
    }

    val rankIconsSecondary = HashMap<Int, Int>().apply {
        put(0, R.mipmap.mrl)
        put(1, R.mipmap.mrj)
        put(2, R.mipmap.mrk)
    }

    val configStoreLazy =
        lazy(LazyThreadSafetyMode.NONE) { SettingsHolder() }

    /**
     * Rank is one-based: rank 1 reads key 0, so rank 2 with raw true gives R.mipmap.mrh. Ranks
     * above 3, and ranks of 0 or below, give 0.
     */
    @JvmStatic
    fun getRankIconRes(rank: Int, raw: Boolean): Int {
        val icon: Int
        if (rank > 3) return 0
        icon = if (raw) {
            rankIconsPrimary[rank - 1] ?: 0
        } else {
            rankIconsSecondary[rank - 1] ?: 0
        }
        return icon
    }

    fun showRankIcons(dailyTopGualt: ImageView, weeklyTopGualt: ImageView, userId: String?) {
        val icons = getRankIcons(userId)
        when (icons.size) {
            2 -> {
                dailyTopGualt.setVisibleIfTrue(true)
                dailyTopGualt.setImageResource(icons[0])
                weeklyTopGualt.setVisibleIfTrue(true)
                weeklyTopGualt.setImageResource(icons[1])
            }
            1 -> {
                dailyTopGualt.setVisibleIfTrue(true)
                dailyTopGualt.setImageResource(icons[0])
                weeklyTopGualt.setVisibleIfTrue(false)
            }
            0 -> {
                dailyTopGualt.setVisibleIfTrue(false)
                weeklyTopGualt.setVisibleIfTrue(false)
            }
        }
    }

    fun getRankIcons(userId: String?): ArrayList<Int> {
        // A null or empty user id returns an empty list without reading the settings.
        if (userId.isNullOrEmpty()) {
            return ArrayList<Int>()
        }
        val dailyCoinReward = GsonHelper.fromJson(
            DailyCoinReward::class.java,
            configStoreLazy.value.settings.getString(
                "frinka__ofsnna".unscramble(),
                ""
            )
        )
        val icons = ArrayList<Int>()
        // If parsing yields null, nothing runs and the returned list stays empty.
        dailyCoinReward?.run {
            // Only the first three entries of each ranking count
            daily?.forEachIndexed { rank, time ->
                if (rank > 2) return@forEachIndexed
                if (time == userId) {
                    icons.add(rankIconsPrimary[rank] ?: 0)
                }
            }
            // Unlike the daily loop, reaching index 3 here returns the list at once and ends the
            // method; the icons collected are the same. Example: weekly ["x", userId] adds
            // rankIconsSecondary[1], R.mipmap.mrj.
            weekly?.forEachIndexed { rank, time ->
                if (rank > 2) return icons
                if (time == userId) {
                    icons.add(rankIconsSecondary[rank] ?: 0)
                }
            }
        }
        return icons
    }
}
