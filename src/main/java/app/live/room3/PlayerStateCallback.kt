package app.live.room3

class PlayerStateCallback(private val player: GameGemPanel) : ((Boolean) -> Unit) {
  override fun invoke(value: Boolean) {
    // The Boolean argument is ignored; the dialog opens only while atOrigin is true.
    if (player.atOrigin) {
      player.showGemDialog(true)
    }
  }
}
