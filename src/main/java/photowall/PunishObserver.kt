package photowall

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.AnchorPunishTip
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * RandomMatchListFragment's observer of the anchor's punish tips: the flipper shows one row a tip
 * (avatar and message), and PunishTipCoroutine asks for the tips again once they have all been
 * shown, as the photo wall's shared observer (LiveEventHandler) does for its fragment.
 */
class PunishObserver(private val owner: RandomMatchListFragment) : Observer<ArrayList<AnchorPunishTip>> {
    override fun onChanged(value: ArrayList<AnchorPunishTip>) {
        val flipper = owner.viewFlipper
        if (flipper != null) {
            // Each emission replaces the tips shown before.
            flipper.removeAllViews()
            for (tip in value) {
                val itemView = owner.layoutInflater.inflate(R.layout.o0a, null)
                flipper.addView(itemView)
                flipper.isAutoStart = true
                itemView.findViewById<ImageView>(R.id.ivAvatar)?.let {
                    ImageLoader.loadWithOptions(flipper.context, it, tip.avatar)
                }
                itemView.findViewById<TextView>(R.id.jgn)?.text = tip.msg
            }
            flipper.startFlipping()
        }
        owner.lifecycle.coroutineScope.launch(block = RandomMatchListFragment.PunishTipCoroutine(value, owner))
    }
}
