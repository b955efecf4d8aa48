/*
 * Opens a media picker from the fragment's activity, limited to one image compressed at quality
 * 30, with GIFs, cropping and the camera entry turned off, and gives MediaPickCallback the
 * fragment to receive the choice.
 */
package app.live.screen

import android.view.View
import com.luck.picture.lib.config.PictureSelectionConfig
import app.dialog6.qI as MediaPicker

class PickImageAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val model = MediaPicker(fragment.requireActivity()).bD(1)
        model.bD()
        val config: PictureSelectionConfig = model.y
        config.isCompress = true
        config.compressQuality = 30
        config.maxSelectNum = 1
        config.isGif = false
        config.enableCrop = false
        config.isCamera = false
        model.ab(MediaPickCallback(fragment))
    }
}
