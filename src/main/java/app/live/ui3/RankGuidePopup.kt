package app.live.ui3

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import app.util3.DialogFactory
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GameRankGuideInfo

/**
 * The game rank guide (RankGuideAction, RankGuideShower, GameRankGuideHandler show it once its
 * isShow is set): the guide's picture and text in a centered dialog, whose button opens the guide's
 * deeplink through GameRankGuideClickListener, which reports the tap under tag and closes it.
 */
object RankGuidePopup {
    @JvmStatic
    fun show(activity: FragmentActivity, info: GameRankGuideInfo, tag: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.rank_guide, null)
        ImageLoader.loadImage(activity, view.findViewById<ImageView>(R.id.rank_guide_image), info.imgUrl)
        view.findViewById<TextView>(R.id.rank_guide_content).text = info.content
        // The 10-argument form with the defaults mask, as the other callers pass it.
        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0f, 508)
        val onGo = GameRankGuideClickListener(tag, activity, info, dialog)
        view.findViewById<TextView>(R.id.rank_guide_go).setOnClickListener { onGo(it) }
        dialog.show()
    }
}
