/*
 * Calls the presenter's showErrorMessage when invoked; it takes no input.
 */
package app.chatroom

internal class ResumeAction(private val owner: ChatRoomPresenter) : () -> Unit {
    public override fun invoke() {
        owner.showErrorMessage()
    }
}
