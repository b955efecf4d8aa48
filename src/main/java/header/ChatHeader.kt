package header

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.normetra.app.live.R

/**
 * The chat screen's header (ChatFragment's headerBinding): the peer's call price line
 * (R.id.header_price in the screen's layout), which ChatFragment fills with the video rate
 * and hides for official users, live dialogs and party anchors; a tap on the price runs
 * [onPriceClick] (ChatFragment hands the chat kind of live.call.ClickHandler: the exotic anchor's
 * call tips). The screen's lifecycle is taken as ChatFragment passes it.
 */
class ChatHeader(
    root: View?,
    @Suppress("UNUSED_PARAMETER") lifecycle: Lifecycle,
    onPriceClick: View.OnClickListener,
) {
    val priceText: TextView? = root?.findViewById(R.id.header_price)

    init {
        priceText?.setOnClickListener(onPriceClick)
    }

    fun hidePrice() {
        priceText?.visibility = View.GONE
    }
}
