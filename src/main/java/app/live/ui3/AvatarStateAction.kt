package app.live.ui3

import com.normetra.app.live.R

class AvatarStateAction(private val dialog: LiveStatusDialog) : (Boolean) -> Unit {
    override fun invoke(isBoxOne: Boolean) {
        val roundInfo =
            dialog.viewModel.roundInfo.value
        // Does nothing until roundInfo is set, or once requested is true. The icon follows
        // roundInfo.isBoxOne, not the argument.
        if (roundInfo != null && !dialog.requested) {
            val img =
                if (roundInfo.isBoxOne) R.mipmap.n8k else R.mipmap.nh6
            dialog.statusIcon!!.setImageResource(img)
            dialog.eventLogger.value = 2
            dialog.loadData()
        }

    }
}
