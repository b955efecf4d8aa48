package app.live.screen

import android.view.View
import com.luck.picture.lib.config.PictureSelectionConfig
import picker.MediaPicker

class PickImageAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val model = MediaPicker.create(fragment.requireActivity()).openGallery(1)
        model.prepare()
        val config: PictureSelectionConfig = model.config
        // Changed after prepare and before forResult: one compressed image at quality 30, no GIF,
        // crop or camera.
        config.isCompress = true
        config.compressQuality = 30
        config.maxSelectNum = 1
        config.isGif = false
        config.enableCrop = false
        config.isCamera = false
        model.forResult(MediaPickCallback(fragment))
    }
}
