package app.live.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The factory that the profile's text screens (app.share.TextLimitActivity) take their
 * SettingsViewModel from: every screen gets the same instance of a class, kept in one store until
 * release(), which the last of those screens calls when it closes.
 */
object UploadManager : ViewModelProvider.Factory {
    private val store = ViewModelStore()

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[modelClass]

    /** Clears the shared instances; the next screen gets new ones. */
    fun release() = store.clear()
}
