package app.live.ui3

import com.normetra.app.live.R

class AvatarStateAction(private val dialog: LiveStatusDialog) : (Boolean) -> Unit {
    override fun invoke(isBoxOne: Boolean) {
        val roundInfo =
            dialog.viewModel.roundState.current()
        // Does nothing until the round state is set, or once requested is true. The icon follows
        // the round state's isBoxOne, not the argument.
        if (roundInfo != null && !dialog.requested) {
            val img =
                if (roundInfo.isBoxOne) R.mipmap.n8k else R.mipmap.nh6
            dialog.statusIcon!!.setImageResource(img)
            dialog.statusHolder.update(2)
            dialog.loadData()
        }

    }
}
