package animeffect

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.widget.AnimEffectView

/**
 * The bag's effect preview: a full-screen overlay that plays the item's effect once (its URL and
 * type come in the arguments that BagItemClickHandler writes; "svga" plays as SVGA, any other
 * type as video) and closes when the effect stops or fails.
 */
class AnimEffectFragment : DialogFragment() {
    var effectView: AnimEffectView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = AnimEffectView(requireContext(), null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        effectView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rscUrl = arguments?.getString(AppUtils.unscramble("knralm_yiue_")).orEmpty()
        val rscType = arguments?.getString(AppUtils.unscramble("kny_tae_mpyie")).orEmpty()
        val effect = effectView ?: return
        effect.setLoop(1)
        effect.setListener(object : AnimEffectView.AnimListener {
            override fun onReady() {}
            override fun onLoading() {}
            override fun onStopped() = dismissAllowingStateLoss()
            override fun onError() = dismissAllowingStateLoss()
        })
        effect.startPlayback(if (rscType == "svga") 1 else 2, rscUrl.hashCode().toString(), rscUrl, false)
    }

    override fun onDestroyView() {
        effectView?.release()
        effectView = null
        super.onDestroyView()
    }
}
