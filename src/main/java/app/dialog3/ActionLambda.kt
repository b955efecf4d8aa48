/*
 * Callback that sends a Notice event's title to the action as a link event; any other event type
 * fails the cast.
 */
package app.dialog3

internal class ActionLambda(
    private val action: (UiEvent) -> Unit,
    private val event: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        action(
            UiEvent.LinkEvent(
                url = (event as DialogEvent.Notice).title,
            )
        )
    }
}
