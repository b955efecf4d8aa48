/*
 * Models a gift round: the gift id and icon, the round id, the finish time text and a list of
 * avatar URLs, deserialized by Gson and then read through getters whose setters are private. The
 * list takes part in equals and hashCode, so two rounds match only when their avatar lists hold
 * equal URLs in the same order.
 */
package app.live.model4

import app.chat.compose.ListAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import output.StringFieldPrinter

// GiftRound class with gift and round information
class GiftRound {
    @SerializedName("gift_id")
    var giftId: String = AppUtils.decode("")
        private set
    
    @SerializedName("gift_icon_url")
    var giftIconUrl: String = AppUtils.decode("")
        private set
    
    @SerializedName("rounds_id")
    var roundsId: String = AppUtils.decode("")
        private set
    
    @SerializedName("finish_time")
    var finishTime: String = AppUtils.decode("")
        private set
    
    @SerializedName("avatar_urls")
    var avatarUrls: List<String> = ArrayList()
        private set
    
    // equals method - compares all fields including avatar URLs list
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftRound) {
            return false
        }
        if (giftId != other.giftId) {
            return false
        }
        if (giftIconUrl != other.giftIconUrl) {
            return false
        }
        if (roundsId != other.roundsId) {
            return false
        }
        if (finishTime != other.finishTime) {
            return false
        }
        if (avatarUrls != other.avatarUrls) {
            return false
        }
        return true
    }

    // hashCode method - composite hash of all fields including list
    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + giftIconUrl.hashCode()
        result = 31 * result + roundsId.hashCode()
        result = 31 * result + finishTime.hashCode()
        // A List hashCode depends on each element and its position, which matches the
        // order-sensitive list comparison in equals.
        result = 31 * result + avatarUrls.hashCode()
        return result
    }

    // toString method - lists all fields including avatar URLs list
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("WiceM(IhncdfshrgioodAeGo=dttifRlr"))
        StringFieldPrinter.appendString(builder, giftId, ",tUgo nf=licrI")
        StringFieldPrinter.appendString(builder, giftIconUrl, ",n=drdI uso")
        StringFieldPrinter.appendString(builder, roundsId, ",imiin=Thefs ")
        StringFieldPrinter.appendString(builder, finishTime, ",tlvra=Ursaa ")
        // The avatar list is written by a list helper that also receives the closing ')' and
        // returns the final text.
        return ListAppender.appendListAndClose(builder, avatarUrls, ')')
    }
}
