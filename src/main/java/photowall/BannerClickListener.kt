package photowall

import android.content.Intent
import android.view.View
import com.normetra.app.live.internal.activity.AnchorRecordActivity

/**
 * RandomMatchListFragment's anchor banner: opens the anchor's recording page in its plain mode.
 */
class BannerClickListener(private val view: View, private val owner: RandomMatchListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = owner.context ?: return
        context.startActivity(Intent(context, AnchorRecordActivity::class.java))
    }
}
