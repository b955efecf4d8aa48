/*
 * Maps a chosen mode string to a picker launch. "atlas" goes through MediaPicker.openPicker(true),
 * and "camera" starts a selection whose result SelectionCallback passes to sendImages; any other
 * mode, like cancel, does nothing. Both routes end in sendImages, so its empty-list and GIF rules
 * apply.
 */
package app.media3

import app.dialog6.qI
import app.dialog6.ResultCallback
import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia

class PickerOptionListener(@JvmField val picker: MediaPicker) : ResultCallback {
    override fun onCancel() {
    }

    override fun onResult(mode: String) {
        val isAlbum = mode == "atlas"
        if (isAlbum) {
            picker.openPicker(true)
        } else if (mode == "camera") {
            val builder = qI(picker.container.activity).ab(1)
            builder.bD()
            builder.y.isCompress = true
            builder.ab(SelectionCallback(picker))
        }
    }

    class SelectionCallback(@JvmField val picker: MediaPicker) : LoadCallback<LocalMedia?> {
        override fun onStart() {
        }

        override fun onCancel() {
        }

        override fun onSuccess(list: List<LocalMedia?>?) {
            picker.sendImages(list)
        }
    }
}
