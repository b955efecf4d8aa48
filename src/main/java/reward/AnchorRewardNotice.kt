package reward

import app.util3.ToastUtils
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R

/** Tells the anchor that a finished task earned them beans. */
object AnchorRewardNotice {
    @JvmStatic
    fun show(beans: Int) {
        ToastUtils.showLong(DatingApplication.instance.getString(R.string.anchor_reward, beans))
    }
}
