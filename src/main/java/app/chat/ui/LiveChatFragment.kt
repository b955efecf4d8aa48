/*
 * Hosts a live chat panel. It shows a settings button and an icon only to users who are not
 * interviewees, and it fills a container with a child fragment picked by screenType. The settings
 * button builds a centered dialog. Its three options and its cancel button each get a handler that
 * shares the dialog and, for the options, one LiveDialogActions.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.compose.ChatUtils
import ui.dialog2.DialogClickHandler
import live.call.ClickHandler
import app.storage.UiUtils
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogClickRouter
import com.normetra.app.live.internal.dialog.DialogClickListener2 as DialogClickListener
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.lib.images.InflaterProvider
import roomscreen.RoomScreen

class LiveChatFragment : Fragment() {

    /**
     * Looked up once, when the fragment object is constructed.
     */
    val viewModel = ChatUtils.getJointService(RoomScreen::class.java)

    /**
     * Read from the arguments on each access; missing arguments or a missing key both give -1.
     */
    val screenType: Int
        get() = arguments?.getInt(AppUtils.unscramble("rtoepo_ym"), -1)
            ?: -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.p7a, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click listener makes the root clickable, so taps on it are consumed here rather than
        // reaching views behind the panel.
        view.setOnClickListener(app.dialog2.NoOpClickListener2())

        val btnSettings = view.findViewById<View>(R.id.kzj)
        btnSettings?.apply {
            UiUtils.setGoneIfFalse(this, !CommonHelpers.isInterviewee())
            ViewClicks.setDebouncedClick(this) {
                val context = requireContext()
                val actions = LiveDialogActions(this@LiveChatFragment)
                // The dialog content is inflated again on each click, so no state from an earlier
                // dialog carries over.
                val contentView = InflaterProvider.from(context).inflate(R.layout.p7_, null, false)
                val firstOption = contentView.findViewById<TextView>(R.id.j4a)
                val secondOption = contentView.findViewById<TextView>(R.id.jcr)
                val thirdOption = contentView.findViewById<TextView>(R.id.j64)
                val cancelButton = contentView.findViewById<TextView>(R.id.tvCancel)
                val dialog = DialogFactory.createCenteredDialog(context, contentView, true, false, false, false, false, false, 0f, 504)
                // Each option handler gets the same dialog and actions, and the integer arguments
                // that tell the options apart are read by the handler classes.
                firstOption.setOnClickListener(DialogClickHandler(1, dialog, actions))
                thirdOption.setOnClickListener(DialogClickListener(dialog, 0, context, actions))
                secondOption.setOnClickListener(DialogClickRouter(0, actions, dialog))
                cancelButton.setOnClickListener(ClickHandler(dialog, 2))
                dialog.show()
            }
        }

        val btnIcon = view.findViewById<View>(R.id.kf4)
        btnIcon?.let { UiUtils.setGoneIfFalse(it, !CommonHelpers.isInterviewee()) }

        // The same interviewee check drives the visibility above and the choice of child screen
        // below.
        val isOwner = CommonHelpers.isInterviewee()
        val livePool = viewModel
        // Uses childFragmentManager, tying this transaction to this fragment rather than the
        // activity.
        childFragmentManager.beginTransaction().apply {
            // Interviewees get getScreenModel and everyone else gets getScreenViewModel, both
            // keyed by the LiveDialog type for screenType, which is -1 without arguments.
            val targetViewModel = if (isOwner) {
                livePool.getScreenModel(ChatScreenType.LiveDialog(screenType))
            } else {
                livePool.getScreenViewModel(ChatScreenType.LiveDialog(screenType))
            }
            // replace removes any fragment already in the container before adding this one under
            // the tag.
            replace(
                R.id.kp_,
                targetViewModel,
                AppUtils.unscramble("clatsh_it")
            )
            // commit is asynchronous, so the child fragment is attached after the transaction
            // runs, not when this call returns.
            commit()
        }
    }
}
