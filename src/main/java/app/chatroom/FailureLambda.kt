/*
 * Forwards an integer failure code unchanged to the presenter's send callback.
 */
package app.chatroom

internal class FailureLambda(private val owner: ChatRoomPresenter) : (Int) -> Unit {
    public override fun invoke(it: Int) {
        owner.sendCallback().onFailed(it)
    }
}
