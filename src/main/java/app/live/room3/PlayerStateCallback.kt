package app.live.room3

class PlayerStateCallback(private val player: GameGemPanel) : ((Boolean) -> Unit) {
  override fun invoke(value: Boolean) {
    // The Boolean argument is ignored; the dialog opens only while flyFromEntry is true.
    if (player.flyFromEntry) {
      player.showGemDialog(true)
    }
  }
}
