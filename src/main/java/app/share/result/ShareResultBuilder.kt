package app.share.result

import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.share.model.ShareMedia
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.ShareVideo
import java.util.UUID

/**
 * The attachments of a share call's media (ShareUtil.buildShareBundle): a photo's bitmap, else its
 * image url, or a video's local url, stored for the call by NativeAppCallAttachmentStore.
 */
object ShareResultBuilder {

    /** Null for a null medium and for one that carries neither a bitmap nor a url. */
    @JvmStatic
    fun createAttachment(callId: UUID, medium: ShareMedia<*, *>?): NativeAppCallAttachmentStore.Attachment? {
        return when (medium) {
            is SharePhoto -> {
                val bitmap = medium.bitmap
                val uri = medium.imageUrl
                when {
                    bitmap != null -> NativeAppCallAttachmentStore.createAttachment(callId, bitmap)
                    uri != null -> NativeAppCallAttachmentStore.createAttachment(callId, uri)
                    else -> null
                }
            }
            is ShareVideo -> medium.localUrl?.let { NativeAppCallAttachmentStore.createAttachment(callId, it) }
            else -> null
        }
    }
}
