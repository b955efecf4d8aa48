/*
 * On each call, looks up the combo view in the panel's activity and, when it is found, applies a
 * long-press delay and repeat interval from app config, defaulting to 500 and 300.
 */
package app.live.gift2

import app.config2.AppConfig
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.widget.ComboView

internal class ComboViewFinder(private val viewModel: GiftPanelState) : () -> ComboView? {
    override fun invoke(): ComboView? {
        // If the activity has no such view, this returns null and configures nothing.
        return (viewModel.activity!!.findViewById<ComboView?>(R.id.kdz)).also {
            it?.setLongPressDelay(AppConfig.getSection(AppUtils.unscramble("base"), AppUtils.unscramble("lc_i_cibgoefnvmoo")).getLong(AppUtils.unscramble("lp_yregd_asslneo"), 500L))
            it?.setLongPressInterval(AppConfig.getSection(AppUtils.unscramble("base"), AppUtils.unscramble("lc_i_cibgoefnvmoo")).getLong(AppUtils.unscramble("lp_rnsegilsoterna_v"), 300L))
        }
    }
}
