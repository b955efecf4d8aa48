package rankguide

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import app.upload2.CountdownCallback
import com.normetra.app.live.lib_commons.model.GameRankGuideInfo

/**
 * The game rank guide of the game room (GameRankGuideHandler): the guide's picture and text. A tap on
 * either opens the guide's deep link, when it has one, and closes the guide.
 */
class GameRankGuideDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments
        val image = ImageView(context).apply { adjustViewBounds = true }
        val text = TextView(context).apply { text = args?.getString(KEY_CONTENT) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(text)
            setOnClickListener { openLink() }
        }
        ImageLoader.loadImage(context, image, args?.getString(KEY_IMAGE))
        return root
    }

    private fun openLink() {
        val link = arguments?.getString(KEY_DEEPLINK)
        val activity = activity
        if (!link.isNullOrBlank() && activity != null) {
            CountdownCallback.openRouter(CountdownCallback.parseRouter(Uri.parse(link)), activity)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_IMAGE = "img_url"
        private const val KEY_CONTENT = "content"
        private const val KEY_DEEPLINK = "deeplink"

        /** Shows the guide in [activity] under [tag]; nothing once the activity has saved its state. */
        fun show(activity: FragmentActivity, info: GameRankGuideInfo, tag: String) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved) return
            GameRankGuideDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMAGE, info.imgUrl)
                    putString(KEY_CONTENT, info.content)
                    putString(KEY_DEEPLINK, info.deeplink)
                }
            }.show(manager, tag)
        }
    }
}
