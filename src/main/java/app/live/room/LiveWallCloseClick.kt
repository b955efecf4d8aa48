/*
 * Click handler that closes the full-screen live wall by finishing its activity.
 */
package app.live.room

import android.view.View
import com.normetra.app.live.internal.activity.LiveWallFullActivity

class LiveWallCloseClick(val activity: LiveWallFullActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
