/*
 * Holds a PK battle's mode, type, countdown and result, each read from the JSON key named in
 * @SerializedName, and works out how many seconds remain. getRemainTime combines the stored rest
 * time with the end timestamp and the server clock offset from ServerTimeSync. PkResultCmd reads
 * it through its remainTime property. equals, hashCode and toString cover all six fields.
 */
package pk.welrolor

import app.upload2.ServerTimeSync
import app.util3.AppUtils
import app.util3.Logger2
import com.google.gson.annotations.SerializedName

class PkBattleInfo {
    @SerializedName("c_model")
    private val cModel: Int = 1

    @SerializedName("c_type")
    private val cType: Int = 0

    @SerializedName("end_type")
    private val endType: Int = 0

    @SerializedName("pk_rest_time")
    private val pkRestTime: Int = 0 //pk时间

    @SerializedName("end_timestamp")
    private val endTimestamp: Int = 0 //pk结束时间

    @SerializedName("pk_result")
    val pkResult: PkResult? = null

    /**
     * Returns the smaller of pkRestTime and the seconds left until endTimestamp, and uses
     * pkRestTime alone when endTimestamp is zero or negative. Example: with pkRestTime 300, a
     * computed diff of 10 gives 10 and a diff of 400 gives 300, so the stored time caps the
     * result.
     */
    fun getRemainTime(): Int {
        return if (endTimestamp <= 0) {
            pkRestTime
        } else {
            val localC: Long = System.currentTimeMillis()
            // endTimestamp is in seconds: the local clock plus ServerTimeSync.offsetMillis is divided
            // by 1000. Example: endTimestamp 1000 and an adjusted clock of 990500 ms give 1000 -
            // 990 = 10.
            val diffInt = (endTimestamp - (localC + ServerTimeSync.offsetMillis) / 1000).toInt()
            // Logs the rest time, the end timestamp, the computed diff and the clock offset each
            // time this branch runs.
            Logger2.d(
                AppUtils.decode("PmKiooTeRm"),
                AppUtils.decode("Pmgannemo ldkiotupenC =eoTRREwdttosReK") + pkRestTime +
                        AppUtils.decode(" iansetT=pdemm") + endTimestamp +
                        AppUtils.decode(" =dffi") + diffInt +
                        AppUtils.decode(" ii=efTmx") + ServerTimeSync.offsetMillis
            )
            return if (diffInt < pkRestTime) diffInt else pkRestTime
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkBattleInfo) return false

        if (cModel != other.cModel) return false
        if (cType != other.cType) return false
        if (endType != other.endType) return false
        if (pkRestTime != other.pkRestTime) return false
        if (endTimestamp != other.endTimestamp) return false
        if (pkResult != other.pkResult) return false

        return true
    }

    /**
     * Folds the same fields that equals compares with multiplier 31, so equal instances hash
     * alike; a null pkResult counts as 0.
     */
    override fun hashCode(): Int {
        var result = cModel
        result = 31 * result + cType
        result = 31 * result + endType
        result = 31 * result + pkRestTime
        result = 31 * result + endTimestamp
        result = 31 * result + (pkResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("PmcloMKd=(oedRnoE") + cModel + AppUtils.decode(",pTcy= e") + cType + AppUtils.decode(",T pdny=ee") + endType + AppUtils.decode(",emkiR=Tteps ") + pkRestTime + AppUtils.decode(",Tt mpi=sdnemea") + endTimestamp + AppUtils.decode(",e=sptl Ruk") + pkResult + ")"
    }


}
