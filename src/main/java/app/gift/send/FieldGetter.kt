/*
 * Returns the id of the wrapped GameSession each time it is invoked.
 */
package app.gift.send

internal class FieldGetter(
    private val session: GameSession
) : () -> Any {
    /**
     * The id is read at call time, so later changes to the session are seen.
     */
    override fun invoke() = session.id
}
