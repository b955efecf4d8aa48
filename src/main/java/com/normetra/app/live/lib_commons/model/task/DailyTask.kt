/*
 * Describes one task as Gson delivers it: progress counters, a status, a single reward, an
 * optional reward list, and a link and image for display. The is...Task helpers sort a task by its
 * numeric taskType or, for chat, by its taskId string. The companion constants name the status
 * values. The task travels between Android components as a Parcelable, and writeToParcel and
 * Creator.createFromParcel use one fixed field order. equals and hashCode include every field, so
 * a change in progress or status makes two snapshots unequal.
 */
package com.normetra.app.live.lib_commons.model.task

import android.os.Parcel
import android.os.Parcelable

import app.coroutine.BooleanAppender
import app.imageload.FieldPrinter
import app.camera.dispatch.ListJoiner
import marker.PropertyMarker
import output.StringFieldPrinter
import app.util3.AppUtils

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.signin.SignInReward

data class DailyTask(
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("task_type")
    var taskType: Int = 0,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("total_progress")
    var totalProgress: Int = 0,
    @SerializedName("cur_progress")
    var curProgress: Int = 0,
    @property:PropertyMarker
    @SerializedName("reward")
    var reward: SignInReward? = null,
    @SerializedName("reward_list")
    val rewardList: List<SignInReward>? = null,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("deeplink")
    var deeplink: String? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("task_cycle")
    var taskCycle: Int = 0, // 周期
    @SerializedName("is_high_light")
    var isHighLight: Boolean = false, // 是否高亮
) : Parcelable {

    /**
     * This is true only for taskType 1; every other value, including the default 0, gives false.
     */
    fun isLiveRoomTask(): Boolean {
        return taskType == 1
    }

    /**
     * This checks the id, not taskType, so a task whose id is "chat" matches whatever its type; a
     * null id gives false.
     */
    fun isChatTask(): Boolean {
        return taskId == "chat"
    }

    /**
     * This is true only for taskType 2.
     */
    fun isRatingTask(): Boolean {
        return taskType == 2
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("DTtdyaak=(lIkissa"))
        StringFieldPrinter.appendString(builder, taskId, ",k=Ttep sya")
        FieldPrinter.appendInt(builder, taskType, ",cidp ts=neior")
        StringFieldPrinter.appendString(builder, description, ",ag=leortsorstP ")
        FieldPrinter.appendInt(builder, totalProgress, ",Pecg rr=suosr")
        FieldPrinter.appendInt(builder, curProgress, ",ar=d wre")
        // The reward goes in through its own toString, so a null reward prints as the text null.
        builder.append(reward)
        builder.append(AppUtils.unscramble(",aseiw=Ldtrr "))
        ListJoiner.appendList(builder, rewardList, ",ts=s aut")
        FieldPrinter.appendInt(builder, status, ",p=ldkn eie")
        StringFieldPrinter.appendString(builder, deeplink, ",= mgi")
        StringFieldPrinter.appendString(builder, img, ",kes=yatCl c")
        FieldPrinter.appendInt(builder, taskCycle, ",igiL iH=tshhg")
        return BooleanAppender.appendLast(builder, isHighLight, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyTask) return false

        if (taskId != other.taskId) return false
        if (taskType != other.taskType) return false
        if (description != other.description) return false
        if (totalProgress != other.totalProgress) return false
        if (curProgress != other.curProgress) return false
        if (reward != other.reward) return false
        if (rewardList != other.rewardList) return false
        if (status != other.status) return false
        if (deeplink != other.deeplink) return false
        if (img != other.img) return false
        if (taskCycle != other.taskCycle) return false
        if (isHighLight != other.isHighLight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskId?.hashCode() ?: 0
        result = 31 * result + taskType
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + totalProgress
        result = 31 * result + curProgress
        result = 31 * result + (reward?.hashCode() ?: 0)
        result = 31 * result + (rewardList?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + taskCycle
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // hash.
        result = 31 * result + isHighLight.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here is the wire format, because createFromParcel reads the same
        // sequence; adding or reordering a field needs the same change on both sides.
        parcel.writeString(taskId)
        parcel.writeInt(taskType)
        parcel.writeString(description)
        parcel.writeInt(totalProgress)
        parcel.writeInt(curProgress)
        val reward = this.reward
        // The nullable reward and rewardList each get a 0/1 presence flag before their data, so
        // the reader knows whether an object follows.
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        val rewardList = this.rewardList
        if (rewardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many SignInReward records to
            // consume.
            parcel.writeInt(rewardList.size)
            for (item in rewardList) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(status)
        parcel.writeString(deeplink)
        parcel.writeString(img)
        parcel.writeInt(taskCycle)
        // The Parcel stores the flag as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isHighLight) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        //任务状态
        const val DAILY_TASK_UNDONE = 0    //未达成
        const val DAILY_TASK_COMPLETED = 1    //已达成
        const val DAILY_TASK_RECEIVED = 2  //已领取

        @JvmField
        val CREATOR: Parcelable.Creator<DailyTask> = Creator()
    }

    class Creator : Parcelable.Creator<DailyTask> {

        override fun createFromParcel(parcel: Parcel): DailyTask {
            val taskId = parcel.readString()
            val taskType = parcel.readInt()
            val description = parcel.readString()
            val totalProgress = parcel.readInt()
            val curProgress = parcel.readInt()
            // The flag is read first; on a nonzero value the reward's own creator reads the fields
            // that reward.writeToParcel wrote.
            val reward = if (parcel.readInt() == 0) null else SignInReward.CREATOR.createFromParcel(parcel)
            var rewardList: ArrayList<SignInReward>? = null
            // The list stays null when the flag is 0; otherwise a size of 0 gives an empty list,
            // so null and empty stay distinct.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SignInReward>(size)
                for (i in 0 until size) {
                    list.add(SignInReward.CREATOR.createFromParcel(parcel))
                }
                rewardList = list
            }
            val status = parcel.readInt()
            val deeplink = parcel.readString()
            val img = parcel.readString()
            val taskCycle = parcel.readInt()
            val isHighLight = parcel.readInt() != 0
            // The arguments go to the constructor by position, so their order must match the
            // property declarations.
            return DailyTask(
                taskId, taskType, description, totalProgress, curProgress, reward, rewardList,
                status, deeplink, img, taskCycle, isHighLight
            )
        }

        override fun newArray(size: Int): Array<DailyTask?> {
            return arrayOfNulls(size)
        }
    }
}
