package app.gameload

import app.offline.ResourceManager

/**
 * The game load's settings (GameWebHost): in the offline resources' debug mode
 * (ResourceManager.debugMode) a game's resources are checked for updates on every load, with no
 * refresh interval (the interval is what GameWebHost calls the load delay).
 */
object GameLoadSettings {
    @JvmStatic
    fun skipDelay(): Boolean = ResourceManager.debugMode
}
