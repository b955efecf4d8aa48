package greeting

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GiftInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The chat's gift tip in [anchor] (ChatFragment's tipController): while [shown] says so (the gift
 * list loaded, the tip on for this peer, the chat not locked, no greeting offered) it offers the
 * first gift of [gifts] by name, and a tap hands that gift to [onGiftClick]; otherwise the tip is
 * hidden. It follows the view's lifecycle of [fragment].
 */
class GiftTipController(
    val anchor: ConstraintLayout,
    fragment: Fragment,
    val onGiftClick: (GiftInfo) -> Unit,
    val gifts: StateFlow<List<GiftInfo>>,
    shown: Flow<Any?>,
) {
    private val label = TextView(anchor.context).also {
        it.setPadding(24, 12, 24, 12)
        anchor.addView(it)
    }

    init {
        anchor.visibility = View.GONE
        label.setOnClickListener { gifts.value.firstOrNull()?.let(onGiftClick) }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            shown.collect { show ->
                val gift = gifts.value.firstOrNull()
                if (show == true && gift != null) {
                    label.text = anchor.context.getString(R.string.gift_tip, gift.giftName)
                    anchor.visibility = View.VISIBLE
                } else {
                    anchor.visibility = View.GONE
                }
            }
        }
    }
}
