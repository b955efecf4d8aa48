/*
 * Turns a UserSeatInfo into an Android Bundle. As a function object taking no arguments, each
 * invoke builds a fresh Bundle and copies the seat's fields into it under keys produced by
 * AppUtils.decode, so the builder can be passed wherever a Bundle supplier is expected.
 */
package app.feed

import android.os.Bundle
import app.live.model4.UserSeatInfo
import app.util3.AppUtils

class BundleBuilder(
    val params: UserSeatInfo
) : () -> Bundle {

    override fun invoke(): Bundle {
        val args = Bundle()
        args.putString(AppUtils.decode("o_ndiwrue"), params.name)
        args.putInt(AppUtils.decode("etfdifc_e"), params.level)
        args.putParcelable(AppUtils.decode("ttrauf_oeegsnri"), params.giftUser)
        args.putString(AppUtils.decode("scnee"), params.badge)
        args.putString(AppUtils.decode("seorcu"), params.avatarUrl)
        args.putInt(AppUtils.decode("rtoepo_ym"), params.rank)
        args.putInt(AppUtils.decode("rmtoeo__epmdyo"), params.score)
        args.putBoolean(AppUtils.decode("irean_p_tpso"), params.muted)
        args.putBoolean(AppUtils.decode("obtr__p_tanategsa"), params.followed)
        args.putString(AppUtils.decode("from"), params.country)
        args.putString(AppUtils.decode("sttliefcdieg__"), params.title)
        args.putString(AppUtils.decode("sttuc_eipfeorlgg_"), params.remark)
        // This boolean is always written as true, whatever params holds.
        args.putBoolean(AppUtils.decode("uem_onoc_bews"), true)
        args.putInt(AppUtils.decode("stt_odefa_eicn_re_ngioclfixt"), params.count)
        return args
    }
}
