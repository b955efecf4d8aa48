/*
 * A bottom-anchored, undimmed dialog that lists guests from the activity-scoped TimerViewModel in
 * a RecyclerView and plays an SVGA view whose callback is GiftViewBinder. initViews finds the
 * views, gets the view model and attaches the ChatItemBinder adapter, and onViewsBound sets the
 * SVGA callback. initListeners closes the dialog when a message update has roomType 1 and the
 * dismiss flag was passed. onViewReady fills the list from the current messages and reports a show
 * event. Launcher.show is the entry point: it re-attaches an existing instance under a fixed tag
 * or adds a new one with its arguments.
 */
package app.live.gamelist

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.data.UserSession
import app.events4.EventReporter
import app.gift.send.TimerViewModel
import app.live.room3.PictureInPictureUtils
import app.storage.ActivityUtils
import app.ui.items.ChatItemBinder
import app.util3.AppUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import com.normetra.app.live.R
import com.opensource.svgaplayer.SVGAImageView

class SvgaGiftDialogFragment : BaseDialogFragment() {
    override fun getDimAmount() = 0f
    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity() = Gravity.BOTTOM
    override fun getLayoutResId() = R.layout.p5l

    /**
     * These views are exposed as plain public fields with no getters. They stay null until
     * initViews assigns them.
     */
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var svgaImage: SVGAImageView? = null
    @JvmField
    var avatarIcon: ImageView? = null
    @JvmField
    var badgeIcon: ImageView? = null
    @JvmField
    var closeIcon: ImageView? = null
    @JvmField
    var coinIcon: ImageView? = null
    @JvmField
    var emptyView: View? = null

    private lateinit var viewModel: TimerViewModel
    /**
     * Launcher.show stores its roomIdArg under this same key, so this holds that value. It becomes
     * an empty string when the value is absent.
     */
    private val messageArg by lazy {
        arguments?.getString(AppUtils.unscramble("rroelo_om")) ?: ""
    }
    
    /**
     * This is false when there are no arguments or the flag was never stored.
     */
    private val dismissOnDone by lazy {
        arguments?.getBoolean(AppUtils.unscramble("iteun_a_opso")) ?: false
    }

    /**
     * The field holds the Lazy itself. The ChatItemBinder is created on the first read of value,
     * which happens in initViews.
     */
    @JvmField
    val adapterHolder = lazy { ChatItemBinder() }

    override fun initViews() {
        contentView?.apply {
            recyclerView = findViewById(R.id.jxr)
            svgaImage = findViewById(R.id.ika)
            avatarIcon = findViewById(R.id.ik4)
            closeIcon = findViewById(R.id.ik5)
            badgeIcon = findViewById(R.id.kpw)
            coinIcon = findViewById(R.id.jxs)
            emptyView = findViewById(R.id.kgo)
        }
        // This is the same activity-scoped instance other fragments obtain, so messages reflects
        // shared state.
        viewModel = ViewModelProvider(requireActivity())[TimerViewModel::class.java]
        recyclerView?.adapter = adapterHolder.value
        recyclerView?.itemAnimator = DefaultItemAnimator()
    }

    override fun onViewsBound() {
        svgaImage?.callback = GiftViewBinder(this@SvgaGiftDialogFragment)
    }

    override fun initListeners() {
        // Dismissal needs both conditions: an update whose roomType is 1, and the dismissOnDone
        // argument set to true.
        viewModel.messages.observe(this) { data ->
            if (data.roomType == 1 && dismissOnDone) {
                dismiss()
            }
        }
    }

    override fun onViewReady() {
        // This passes null when the view model does not yet hold a messages value.
        adapterHolder.value.submitList(viewModel.messages.value?.guests)
        EventReporter.reportSpeakEvent(
            AppUtils.unscramble("show"),
            UserSession.getUserType(),
            messageArg,
            AppUtils.unscramble("przei"),
            AppUtils.unscramble("s_ene_cwrranpuiten")
        )
    }

    object Launcher {
        // Shows the dialog, re-attaching an instance that is already added under the same tag.
        @JvmStatic
        fun show(activity: FragmentActivity?, roomIdArg: String, dismissOnFinish: Boolean) {
            // Opening is skipped for an unavailable activity or one in picture-in-picture mode.
            if (ActivityUtils.isUnavailable(activity) ||
                (activity != null && PictureInPictureUtils.isInPipMode(activity))
            ) return

            val fm = activity!!.supportFragmentManager
            val ft = fm.beginTransaction()
            // Looking up the fixed tag first means repeated calls re-attach one instance instead
            // of adding duplicates.
            val target = fm.findFragmentByTag(AppUtils.unscramble("SWawDgimdonearauilReisplrC"))
            if (target is SvgaGiftDialogFragment) {
                ft.attach(target)
                target.dismissCallback = null
            } else {
                val dialog = SvgaGiftDialogFragment()
                val args = Bundle()
                args.putString(AppUtils.unscramble("rroelo_om"), roomIdArg)
                args.putBoolean(AppUtils.unscramble("iteun_a_opso"), dismissOnFinish)
                dialog.arguments = args
                dialog.dismissCallback = null
                ft.add(DEFAULT_INDEX, dialog, AppUtils.unscramble("SWawDgimdonearauilReisplrC"))
            }
            // This commit does not throw after the activity has saved its state, though the
            // transaction can then be lost.
            ft.commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * This is used as the container view id in Launcher.show. The value 0 means the fragment
         * is added to no container view.
         */
        const val DEFAULT_INDEX = 0
    }
}
