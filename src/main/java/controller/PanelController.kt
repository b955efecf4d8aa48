package controller

import android.content.Context
import app.audio.AudioPlayer

/**
 * The sound of a chat input panel's screen (VoiceChatPanel.viewModel): the voice message its player
 * plays pauses with the screen, goes on when the screen comes back, and the player is let go with
 * the panel.
 */
class PanelController(context: Context) {
    val player = AudioPlayer(context)
    private var pausedWhilePlaying = false

    fun onPause() {
        val media = player.mediaPlayer ?: return
        pausedWhilePlaying = media.isPlaying
        if (pausedWhilePlaying) media.pause()
    }

    fun onResume() {
        if (!pausedWhilePlaying) return
        pausedWhilePlaying = false
        player.start()
    }

    fun onDestroy() {
        pausedWhilePlaying = false
        player.release()
    }
}
