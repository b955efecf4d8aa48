package bridge

import app.bridge6.BridgeCommand

/**
 * This package's bridge commands (CommandHandler, EventHandler, LogHandler, ProgressTaskHandler, SaveFileHandler) are
 * app.bridge6.BridgeCommand under the name they implement: [name] is the command each answers, and handle takes the
 * page's parameters and returns the reply map. NativeBridgeManager registers them in its MapLoader as such.
 */
interface BridgeHandler : BridgeCommand
