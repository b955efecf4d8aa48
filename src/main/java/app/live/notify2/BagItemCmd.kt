/*
 * Carries one bag item from a notification payload, which Gson fills from the item key. Equality
 * and hashing depend on that item alone, so two commands that both have a null item are equal.
 */
package app.live.notify2

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

class BagItemCmd : NotificationCmd() {
    @SerializedName("item")
    val item: BagPropertyItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagItemCmd) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item?.hashCode() ?: 0
    }

    override fun toString(): String {
        return AppUtils.decode("RssFCafelmahadeoerrtn=mrPade(") + item + ")"
    }
}
