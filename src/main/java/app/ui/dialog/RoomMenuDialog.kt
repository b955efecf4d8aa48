/*
 * A bottom-anchored, full-height, undimmed dialog with quit and close buttons and a hint line.
 * `initViews` binds the lateinit views, and `onViewReady` and `onViewsBound` use them, so they
 * must run afterwards or the access throws. Quit runs `ShowAndSyncAction`, and the `loadingState`
 * observer closes the dialog on success.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseDialogFragment
import app.gameplay.GameRoomViewModel
import app.support.CommonHelpers
import app.util3.AppResources
import app.util3.TextCodec
import app.util3.ViewClicks
import com.normetra.app.live.R

class RoomMenuDialog : BaseDialogFragment() {

    lateinit var viewModel: GameRoomViewModel

    lateinit var btnQuit: Button
    lateinit var ivClose: ImageView
    lateinit var tvHint: TextView

    /**
     * 通过 Arguments 传入的值
     */
    val topicMentity by lazy {
        // An absent bundle or key gives the decoded fallback.
        arguments?.getString(TextCodec.decode("koadol_lric__yme")) ?: TextCodec.decode("")
    }

    override fun getLayoutResId(): Int = R.layout.ox_

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initViews() {
        // Scoped to this dialog, so this view model is separate from any held by the host.
        viewModel = ViewModelProvider(this).get(GameRoomViewModel::class.java)
        // A null `contentView` leaves the lateinit views unset, and the later hooks would then
        // throw.
        contentView?.let {
            btnQuit = it.findViewById(R.id.kny)
            ivClose = it.findViewById(R.id.krh)
            tvHint = it.findViewById(R.id.j8s)
        }
    }

    override fun onViewReady() {
        // The hint text depends on whether the user is an interviewee.
        tvHint.setText(AppResources.getAppString(if (CommonHelpers.isInterviewee()) R.string.tu9 else R.string.tu8))
    }

    override fun initListeners() {
        // Each emission hides the dialog instance; only `true` also closes this dialog.
        viewModel.loadingState.observeNonNull(this) {
            dialogInstance?.dismiss()
            if (it) dismiss()
        }
    }

    override fun onViewsBound() {
        // Debounced, so rapid repeat taps do not start the action twice.
        ViewClicks.setDebouncedClick(btnQuit, ShowAndSyncAction(this))
        ViewClicks.setDebouncedClick(ivClose, DismissClick(this))
    }
}
