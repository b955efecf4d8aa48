/*
 * Models a user profile that Gson fills from JSON and that data binding observes through
 * BaseObservable. Reads go through formatCoins and the level property, which picks cash level or
 * specie level by user type, while acceptInvite is the only method here that notifies bound views.
 * equals and hashCode cover every serialized field except invite_status, so marking an invite
 * accepted leaves an object's equality and hash unchanged, for instance while it sits in a HashSet
 * or serves as a map key.
 */
package app.live.model4

import androidx.databinding.BaseObservable
import app.storage.UiUtils
import app.util3.unscramble
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo

class UserProfile : BaseObservable() {
    @SerializedName("uid")
    val userId: String? = "".unscramble()

    @SerializedName("nickname")
    val nickname: String? = "".unscramble()

    @SerializedName("avatar_url")
    val avatarUrl: String? = "".unscramble()

    @SerializedName("gender")
    val gender: String? = "".unscramble()

    @SerializedName("id")
    val numericId: Int = 0

    /**
     * coins is mutable and, unlike inviteStatus, part of equals and hashCode, so changing it
     * alters the hash of an instance already stored in a hash-based collection.
     */
    @SerializedName("coins")
    var coins: Long = 0

    @SerializedName("cash_level")
    val cashLevel: Int = 0

    @SerializedName("specie_level")
    val specieLevel: Int = 0

    /**
     * Nullable Boolean, so a JSON null leaves it null rather than false, and equals tells null and
     * false apart.
     */
    @SerializedName("show_coins")
    val showCoins: Boolean? = false

    @SerializedName("utype")
    val userType: String? = "".unscramble()

    @SerializedName("invite_status")
    var inviteStatus: Int = 0

    @SerializedName("intimacy_relation_info")
    val intimacyRelation: IntimacyRelationInfo? = null

    /**
     * Passes the raw coin count to UiUtils.formatLargeNumber and returns that text unchanged.
     */
    fun formatCoins(): String {
        return UiUtils.formatLargeNumber(coins)
    }

    fun isUser(): Boolean {
        // The comparison is exact and case-sensitive; a null userType yields false.
        return userType == "user"
    }

    val level: Int
        get() {
            // A profile whose userType is "user" reports cashLevel; any other value, null
            // included, reports specieLevel, e.g. userType null with cashLevel 5 and specieLevel 2
            // gives 2.
            return if (isUser()) {
                cashLevel
            } else {
                specieLevel
            }
        }

    fun acceptInvite() {
        inviteStatus = 1
        // Notifies data-binding observers of property id 14 so bound views refresh; without this
        // call the new status stays in the object but bound views keep showing the old value.
        notifyPropertyChanged(14)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (gender != other.gender) return false
        if (numericId != other.numericId) return false
        if (coins != other.coins) return false
        if (cashLevel != other.cashLevel) return false
        if (specieLevel != other.specieLevel) return false
        if (showCoins != other.showCoins) return false
        if (userType != other.userType) return false
        if (intimacyRelation != other.intimacyRelation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + numericId
        result = 31 * result + coins.hashCode()
        result = 31 * result + cashLevel
        result = 31 * result + specieLevel
        result = 31 * result + (showCoins?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (intimacyRelation?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return buildString {
            append("IeIuve(in=rnosUfdti".unscramble())
            append(userId)
            append(",k=nnem cai".unscramble())
            append(nickname)
            append(",tla=rvaar U".unscramble())
            append(avatarUrl)
            append(",dg=r nee".unscramble())
            append(gender)
            append(",i=tidI ven".unscramble())
            append(numericId)
            append(",noci= s".unscramble())
            append(coins)
            append(",hls=eacLe v".unscramble())
            append(cashLevel)
            append(",cvsL ee=lpeei".unscramble())
            append(specieLevel)
            append(",wso=ohsCn i".unscramble())
            append(showCoins)
            append(",pTuy= e".unscramble())
            append(userType)
            append(",iRifnyo=at encoamtlIin".unscramble())
            append(intimacyRelation)
            append(')')
        }
    }
}
