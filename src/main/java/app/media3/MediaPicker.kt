/*
 * Turns picked local media into files and hands each one to onResult on the main thread.
 * openPicker opens the picker through open, and a successful pick reaches sendImages. sendImages
 * rejects an empty pick or any GIF-typed entry with a toast, then launches processMedia on the IO
 * dispatcher in scope. processMedia resolves each item's path, copies or scales the image and
 * posts the resulting file in a map under "file".
 */
package app.media3

import android.app.Activity
import com.normetra.app.live.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nim.base.common.storage.StorageType
import com.netease.nim.base.common.storage.StorageUtil
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.file.FileUtil
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.netease.nim.uikit.common.util.string.MD5
import app.util3.ToastUtils
import app.dialog6.qI
import callbacks.LoadCallback
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPicker(
    scope: LifecycleCoroutineScope?,
    @JvmField val container: Container,
    @JvmField val onResult: (Map<String, Any>) -> Unit,
) {
    /**
     * When scope is null, sendImages still runs its checks but never starts processing.
     */
    @JvmField
    val scope: CoroutineScope? = scope

    /**
     * Null entries are skipped. An entry whose path can't be resolved, or whose scaling returns
     * null, produces no callback.
     */
    private suspend fun processMedia(list: List<LocalMedia?>) {
        for (localMedia in list) {
            if (localMedia == null) {
                continue
            } else {
                // The cut path is tried first, then the real path, then the plain path, so a
                // cropped image uses its cut file.
                var imagePath = localMedia.getCutPath()
                if (imagePath == null) {
                    imagePath = localMedia.getRealPath()
                }
                if (imagePath == null) {
                    imagePath = localMedia.getPath()
                }
                val file: File?
                if (!imagePath.isNullOrEmpty()) {
                    val f = File(imagePath)
                    val extensionName = FileUtil.getExtensionName(imagePath)
                    val isGif =
                        ImageUtil.isGif(extensionName)
                    // A GIF is copied unchanged into image storage, named by its content MD5 and
                    // extension, so the same GIF always maps to the same file.
                    if (isGif) {
                        val inttoINT =
                            StorageUtil.getWritePath(
                                MD5.getStreamMD5(imagePath) + '.' + extensionName,
                                StorageType.TYPE_IMAGE
                            )
                        AttachmentStore.copy(imagePath, inttoINT)
                        if (!isGif) {
                            ImageUtil.makeThumbnail(File(inttoINT))
                        }
                        file = File(inttoINT)
                    } else {
                        // Other images are scaled into a new file, and a thumbnail is made only
                        // when scaling produced one.
                        val scaledImageFileWithMD5 =
                            ImageUtil.getScaledImageFileWithMD5(f, localMedia
                                .getMimeType())
                        if (scaledImageFileWithMD5 != null) {
                            ImageUtil.makeThumbnail(scaledImageFileWithMD5)
                        }
                        file = scaledImageFileWithMD5
                    }
                } else {
                    file = null
                }
                // onResult is called on the main thread once for each produced file, in list
                // order.
                withContext(Dispatchers.Main) {
                    if (file != null) {
                        onResult(mapOf("file" to file))
                    }
                }
            }
        }
    }

    fun sendImages(list: List<LocalMedia?>?) {
        if (list == null || list.isEmpty()) {
            ToastUtils.showLongRes(R.string.tpu)
            return
        }

        // One GIF-typed entry aborts the whole batch, because return leaves sendImages itself and
        // not just the lambda. Example: for [jpeg, gif], the toast shows and neither item is
        // processed.
        list.forEach {
            val mimeType = it?.getMimeType()
            if (mimeType == "image/gif") {
                ToastUtils.showShortRes(R.string.tpl)
                return
            }
        }
        scope?.launch(Dispatchers.IO) {
            processMedia(list)
        }
    }

    /**
     * The start and cancel callbacks do nothing; only a successful pick continues, through
     * sendImages.
     */
    fun openPicker(isCamera: Boolean) {
        open(container.activity, isCamera,
            object : LoadCallback<LocalMedia?> {
                override fun onStart() {
                }

                override fun onCancel() {
                }

                override fun onSuccess(list: List<LocalMedia?>?) {
                    sendImages(list)
                }
            })
    }

    companion object {
        /** Opens the picker over [activity] (or the camera); what is picked goes to [callback]. */
        @JvmStatic
        fun open(activity: Activity?, isCamera: Boolean, callback: LoadCallback<LocalMedia?>) {
            val builder = qI(activity).bD(1)
            val config: PictureSelectionConfig = builder.y
            config.isCamera = isCamera
            builder.bD()
            // Allows up to 9 items, compressed, without WebP. openPicker's successful pick goes
            // through sendImages, so its empty-list and GIF rules apply.
            config.maxSelectNum = 9
            config.isCompress = true
            config.isWebp = false
            builder.ab(callback)
        }
    }
}
