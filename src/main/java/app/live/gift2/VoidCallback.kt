package app.live.gift2

/**
 * The confirm button of a lucky-gift win dialog: closes the newest dialog that luckyGiftShowLoop
 * stacked, so the share dialog can show again once the stack is empty.
 */
internal class VoidCallback(private val owner: GameWinSharePresenter) : () -> Unit {
    override fun invoke() {
        if (owner.dialogStack.isNotEmpty()) {
            owner.dialogStack.pop().dismiss()
        }
    }
}
