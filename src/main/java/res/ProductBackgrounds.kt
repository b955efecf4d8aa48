package res

import app.util3.AppUtils
import com.normetra.app.live.R

/**
 * The recharge dialog's row backgrounds (CoinRechargeDialog.ProductAdapter).
 * - itemBackgrounds: one image per coin row, by row position; the same tier images that
 *   icon.LiveIcon shows by type (0 and 1 the base image, 2 to 6 one each). Rows past the end use
 *   mxe, the last tier, as the adapter does.
 * - vipCardBackgrounds: a VIP card product's image by its card type, the card images that
 *   VipCardBannerAdapter shows for the same card types; other types get none.
 */
object ProductBackgrounds {
    @JvmStatic
    fun itemBackgrounds(): ArrayList<Int> = arrayListOf(
        R.mipmap.mx5, R.mipmap.mx5, R.mipmap.mxa, R.mipmap.mx_, R.mipmap.mx8, R.mipmap.mx9, R.mipmap.mxe
    )

    @JvmStatic
    fun vipCardBackgrounds(): HashMap<String, Int> = hashMapOf(
        AppUtils.unscramble("s_lrryuedkeacpe_w") to R.mipmap.mkq,
        AppUtils.unscramble("nse_erld_cuyerkea_ww") to R.mipmap.mkk,
        AppUtils.unscramble("lytcxo_uhdnuym_lrra") to R.mipmap.mkx
    )
}
