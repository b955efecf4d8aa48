/*
 * Click handler that opens the gift wall for its gallery view through
 * UserGiftGalleryView.openGiftWall.
 */
package usergift

import android.view.View
import com.normetra.app.live.internal.widget.user.UserGiftGalleryView

internal class UserGiftGalleryClickAction(private val galleryView: UserGiftGalleryView) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        UserGiftGalleryView.openGiftWall(galleryView)
    }
}
