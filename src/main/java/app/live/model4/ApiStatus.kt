/*
 * Holds a status record made of a numeric result, an integer time and an optional status text,
 * each read by Gson from the annotated JSON key, with value-based equals, hashCode and a labelled
 * toString.
 */
package app.live.model4

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class ApiStatus {
    /**
     * When Gson builds this class through its no-arg constructor and the JSON has no "result" key,
     * the initializer's -1 is kept.
     */
    @SerializedName("result")
    val result: Int = -1

    @SerializedName("time")
    val time: Int = 0

    @SerializedName("status")
    val status: String? = AppUtils.unscramble("")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiStatus) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (time != other.time) {
            return false
        }
        if (status != other.status) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as ((result*31)+time)*31+status hash, and a null status counts as 0.
        // For example, result 1, time 2 and a null status give (31+2)*31 = 1023.
        var result = this.result.hashCode()
        result = (result * 31) + time.hashCode()
        result = (result * 31) + status.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(AppUtils.unscramble("Gizte=nS(tiauMuaeltesrmism"))
        .append(result)
        .append(AppUtils.unscramble(",em=ti "))
        .append(time)
        .append(AppUtils.unscramble(",ts=s aut"))
        .append(status)
        .append(')')
        .toString()
    }
}
