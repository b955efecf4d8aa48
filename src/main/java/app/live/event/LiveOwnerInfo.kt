/*
 * Holds room-owner fields that Gson fills from the snake_case JSON keys named in each
 * @SerializedName, and being Serializable it can be serialized inside LiveRoomInfo2.
 */
package app.live.event

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import java.io.Serializable

/**
 * The uid property is private, yet the data class still uses it in equals, hashCode, toString and
 * copy.
 */
data class LiveOwnerInfo(
    @SerializedName("uid")
    private var uid: String? = AppUtils.unscramble(""),
    @SerializedName("avatar_frame")
    var avatarFrame: BagResItem? = null,
    @SerializedName("anchor_type")
    var anchorType: String? = null,
    @SerializedName("interest_tag")
    var interestTag: String? = null,
    @SerializedName("anchor_label_icon")
    var anchorLabelIcon: String? = null
) : Serializable
