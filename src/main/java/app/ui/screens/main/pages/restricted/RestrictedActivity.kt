package app.ui.screens.main.pages.restricted

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of a screen on which the camera may not be used: while a web page runs on one,
 * ComInfoJsImp's picture pickers offer the gallery only, as when a device policy turns the camera off.
 */
abstract class RestrictedActivity : AppCompatActivity()
