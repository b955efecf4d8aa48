/*
 * Each call returns a new GameViewDelegate, so the instances it creates share no state.
 */
package app.chatroom2

internal object GameViewFactory: () -> GameViewDelegate  {
    override fun invoke(): GameViewDelegate {
        return GameViewDelegate()
    }

}
