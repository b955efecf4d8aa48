/*
 * Gson model of one bag entry plus display helpers. The mutable status fields each call onChanged
 * with a key string whenever they are assigned in code. This lets a single observer track wearing,
 * lock, new, level and selection changes. expireTimeStr turns remainSec into text for display.
 */
package com.normetra.app.live.lib_commons.model.bag

import app.chat.compose.ChatUtils
import app.ui2.GroupMemberInfo
import app.ui2.TimeText
import app.util3.AppResources
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.R

class BagPropertyItem (
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("remain_sec")
    val remainSec: Int=0,
    @SerializedName("item")
    val resItem: BagResItem? = null,
    @SerializedName("unique_id")
    val uniqId: String? = null
) {

    /**
     * Gson writes fields by reflection and skips Kotlin setters, so parsing never fires onChanged;
     * only assignments in code do.
     */
    @SerializedName("status")
    var wearing: Int = 0
        set(value) {
            field = value
            onChanged?.invoke(AppUtils.unscramble("wnigare"))
        }

    /**
     * isLock reads this; only the value 1 counts as locked.
     */
    @SerializedName("lock_status")
    var lockStatus: Int = 0
        set(value) {
            field = value
            onChanged?.invoke(AppUtils.unscramble("ltotSkascu"))
        }

    @SerializedName("is_new")
    var newRes: Boolean = false
        set(value) {
            field = value
            onChanged?.invoke(AppUtils.unscramble("nseRew"))
        }

    @SerializedName("require_level")
    var requireLevel: Int = 0
        set(value) {
            field = value
            onChanged?.invoke(AppUtils.unscramble("rreilLuqevee"))
        }

    /**
     * Zero and negative remainSec each map to their own fixed string. Any other value is scaled to
     * days, hours and minutes, and the first unit whose millis is above zero, checked in that
     * order, gets formatted.
     */
    val expireTimeStr: String
        get() {
            if (remainSec == 0){
                return AppResources.getAppString(R.string.nnz)!!
            }
            if (remainSec < 0){
                return AppResources.getAppString(R.string.sb3)!!
            }
            val time = TimeText(remainSec.toLong(), GroupMemberInfo.Second)
            val day = ChatUtils.scaleByRatio(time, GroupMemberInfo.Day)
            val hour = ChatUtils.scaleByRatio(time, GroupMemberInfo.Hour)
            // Show at least one minute while time remains
            val min = ChatUtils.scaleByRatio(time, GroupMemberInfo.Minute).apply {
                if (this.millis <= 0) {
                    this.millis = 1
                }
            }
            return when {
                day.millis > 0 -> day
                hour.millis > 0 -> hour
                else -> min
            }.format()
        }

    /**
     * Any lockStatus other than exactly 1, including 2 or -1, reads as unlocked.
     */
    val isLock: Boolean get() = lockStatus == 1

    /**
     * Like isLock, only a status of exactly 1 counts as worn.
     */
    val isNowWearing: Boolean get() = wearing == 1

    /**
     * Stays null until an observer sets it; until then, every setter only stores the value.
     */
    var onChanged: ((String) -> Unit)? = null

    var isSelect: Boolean = false
        set(value) {
            field = value
            onChanged?.invoke(AppUtils.unscramble("ieeSltsc"))
        }
}
