/*
 * A base activity whose root is a ComposeView that renders renderContent inside the app theme and
 * a tagged Box. It also makes sure the window's decor view has the view-tree owners Compose needs.
 * Its layout id and default-content flag are fixed, so subclasses supply only the composable
 * content.
 */
package app.base

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.chat.compose.ModifierFactory
import app.compose.inspect.ComposeConstants
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import ftp.AppThemeProvider

/**
 * Base activity whose root view is a [ComposeView] showing [renderContent].
 */
abstract class ComposeHostActivity : BaseActivity() {

    /** Builds the Compose root and makes sure the decor view has its view-tree owners. */
    final override fun getCustomRootView(): View? {
        // Keeps a reference to the activity, because inside apply and setContent the receiver this
        // is the ComposeView.
        val outer = this
        return ComposeView(this).apply {
            setContent {
                AppThemeProvider {
                    // The Box carries a composed modifier keyed by ComposeConstants.tag, so every
                    // screen's content shares the same wrapper.
                    Box(modifier = Modifier.composed(ComposeConstants.tag, ModifierFactory(3))) {
                        outer.renderContent()
                    }
                }
            }
            // Each owner is set to this activity only where the decor view has none yet, and
            // existing owners are left as they are. Compose looks these owners up from the view
            // tree to scope lifecycle, ViewModels and saved state.
            val decorView = outer.window.decorView
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(outer)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(outer)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(outer)
            }
        }
    }

    /**
     * No layout resource is used; the root view comes from getCustomRootView instead.
     */
    final override fun getLayoutId(): Int = 0

    final override fun hasDefaultContent(): Boolean = false

    /** Override this to render your screen content. */
    @Composable
    abstract fun renderContent()

}
