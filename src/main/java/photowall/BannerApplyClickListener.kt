package photowall

import android.content.Intent
import android.view.View
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.AnchorRecordActivity

/**
 * RandomMatchListFragment's anchor banner while the banner preference is on: opens the anchor's
 * recording page in its settling-in mode, the source value AnchorRecordActivity checks.
 */
class BannerApplyClickListener(private val view: View, private val owner: RandomMatchListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = owner.context ?: return
        val intent = Intent(context, AnchorRecordActivity::class.java)
        intent.putExtra(AppUtils.unscramble("from"), "anchor_settling_in")
        context.startActivity(intent)
    }
}
