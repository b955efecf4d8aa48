package panel

import app.media3.MediaPicker
import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia

/**
 * What the chat panel's gallery hands its pick to: the pictures go to [picker], which sends them into
 * its chat (sendImages: an empty pick or a GIF is refused with a toast). Start and cancel change nothing.
 */
class ImagePickCallback(private val picker: MediaPicker) : LoadCallback<LocalMedia?> {
    override fun onStart() = Unit

    override fun onCancel() = Unit

    override fun onSuccess(list: List<LocalMedia?>?) {
        picker.sendImages(list)
    }
}
