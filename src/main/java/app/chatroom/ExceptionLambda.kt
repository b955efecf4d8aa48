/*
 * Forwards a throwable, which may be null, to the presenter's send callback as an exception.
 */
package app.chatroom

internal class ExceptionLambda(private val owner: ChatRoomPresenter) : (Throwable?) -> Unit {
    public override fun invoke(it: Throwable?) {
        owner.sendCallback().onException(it)
    }
}
