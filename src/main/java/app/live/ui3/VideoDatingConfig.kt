package app.live.ui3

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gift.send.WearState
import app.gift.send.WearingViewModel
import app.ui.ClickHandler
import com.normetra.app.live.R
import com.normetra.app.live.live.dialog.RoomBackgroundDetailDialogParams
import kotlinx.coroutines.launch

/**
 * The room background detail dialog: the background item of its arguments' params, with the
 * level it requires and a wear button. The button's click (ClickHandler's last kind) starts the
 * level check on the dialog's WearingViewModel, which reads the target id from the same
 * arguments; while the item is the one worn now, the button is off and says so.
 */
class VideoDatingConfig : DialogFragment() {

    /** The dialog's view model; the default fragment factory hands it the arguments as its saved state. */
    @JvmField
    val stateHolder: Lazy<WearingViewModel> = lazy { ViewModelProvider(this)[WearingViewModel::class.java] }

    /** The params put under [ARG_PARAMS]; null when the arguments hold none. */
    val dialogParams: RoomBackgroundDetailDialogParams?
        get() {
            val args = arguments ?: return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_PARAMS, RoomBackgroundDetailDialogParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(ARG_PARAMS)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        val params = dialogParams
        root.addView(TextView(context).apply { text = params?.itemId.orEmpty() })
        root.addView(TextView(context).apply { text = params?.requireLevel?.let { "Lv.$it" }.orEmpty() })
        val wearButton = Button(context).apply { setText(R.string.bag_equip) }
        wearButton.setOnClickListener(ClickHandler(this, mode))
        root.addView(wearButton)
        val viewModel = stateHolder.value
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val worn = state is WearState.LoadedState && viewModel.getNowWearingItemId() == params?.itemId
                wearButton.isEnabled = state is WearState.LoadedState && !worn
                wearButton.setText(if (worn) R.string.no5 else R.string.bag_equip)
            }
        }
        return root
    }

    companion object {
        /** The ClickHandler kind of the wear button (any kind above ClickHandler's fixed 0 to 2). */
        @JvmField
        val mode = 3

        /** The arguments' key of the dialog's RoomBackgroundDetailDialogParams. */
        const val ARG_PARAMS = "params"
    }
}
