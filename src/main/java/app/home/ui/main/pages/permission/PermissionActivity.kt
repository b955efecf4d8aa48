package app.home.ui.main.pages.permission

import androidx.appcompat.app.AppCompatActivity

/**
 * The permission screen, as UploadPickerCallback names it: a picker opened from a dialog that this
 * screen hosts gets no camera.
 */
abstract class PermissionActivity : AppCompatActivity()
