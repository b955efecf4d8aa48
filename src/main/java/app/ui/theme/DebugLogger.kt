package app.ui.theme

/**
 * The Theme that StartupConfig.initSdkConfig gives the published config. Theme declares no member
 * and nothing reads one, so this class has none either.
 */
class DebugLogger : Theme
