/*
 * Encodes a picked image as Base64 and uploads it as the user's avatar, reporting back through the
 * owning UploadViewModel's LiveData and analytics events. run() does the size checks and the
 * encoding on the caller's thread, then launches the network call in the owner's viewModelScope,
 * so the request is cancelled along with that ViewModel. Every outcome except the size rejection
 * flushes an event under the same event name. On success the new URL goes to liveData and to
 * UserSession.
 */
package app.live.upload

import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.data.UserSession
import app.live.api.ApiService
import app.live.support.ImageUtils
import app.log.Reporter
import app.network3.RemoteServiceFactory
import app.upload2.StatusViewUtils
import app.util3.StringDecoder2
import com.normetra.app.live.R
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import java.io.File

class AvatarUploadCoroutine(
    private val owner: UploadViewModel,
    private val media: LocalMedia?,
    private val extra: String
) {
    fun run() {
        // Files under 2 MB are encoded directly
        val mPath: String? = if (media != null) {
            if (media.size < 2097152L) {
                ImageUtils.loadImageAsBase64(UploadViewModel.getMediaPath(media))
            } else if (media.isCut && File(media.cutPath).let { it.isFile && it.length() < 2097152L }) {
                // Reached only when the original is 2097152 bytes (2 × 1024 × 1024) or more and
                // the crop is a regular file under that limit. For example, a 3,000,000-byte photo
                // cropped to 400,000 bytes uploads the crop.
                ImageUtils.loadImageAsBase64(media.cutPath)
            } else {
                // Only the size error is shown, and the run ends here.
                owner.showUploadError(StatusViewUtils.getString2(R.string.t6f), null)
                return
            }
        } else {
            // With no media the value is null, so the check below handles it the same way as a
            // failed encoding.
            null
        }
        // Covers a null media and an encoding that came back null or empty. The error is posted
        // and shown and a failure event is flushed, and no request is sent.
        if (mPath.isNullOrEmpty()) {
            owner.statusData.postValue(StringDecoder2.unscramble("prcroier "))
            owner.showUploadError(StringDecoder2.unscramble("prcroier "), null)
            val eb = EventBuilder(StringDecoder2.unscramble("iarae__efa_vdottnsapru"))
            eb.putParam(StringDecoder2.unscramble("mgs"), StringDecoder2.unscramble("Eirrerrp.r: oc"))
            Reporter.Logs.flush(eb, false, 3)
            return
        }
        // Everything above runs synchronously on the caller's thread; from here on the work is
        // tied to the owner ViewModel's lifetime.
        owner.viewModelScope.launch {
            try {
                val resp = RemoteServiceFactory.getService(ApiService::class.java, true, false)
                val response = resp.uploadAvatar(
                    UserSession.prefs.getToken(),
                    mPath,
                    extra
                )
                // A success status with an empty avatarUrl still counts as failure. statusData
                // receives the server message, which may be null.
                if (!response.isSuccess || response.data.avatarUrl.isEmpty()) {
                    val err = response.msg
                    owner.statusData.postValue(err)
                    // Unlike statusData, errorMessage never gets null here: it falls back to the
                    // tmm string resource.
                    owner.errorMessage.postValue(err ?: StatusViewUtils.getString2(R.string.tmm))
                    val eb = EventBuilder(StringDecoder2.unscramble("iarae__efa_vdottnsapru"))
                    eb.putParam(StringDecoder2.unscramble("mgs"), StringDecoder2.unscramble("Err:") + (err ?: StringDecoder2.unscramble("")))
                    Reporter.Logs.flush(eb, false, 3)
                    return@launch
                }
                val avatarUrl = response.data.avatarUrl
                // currentPath takes the whole response data as JSON only when checkPicRsp is
                // non-empty; otherwise it keeps its earlier value.
                if (response.data.checkPicRsp.isNotEmpty()) {
                    owner.currentPath = response.data.toJsonString()
                }
                // Observers of liveData get the new URL first, and then it is stored in the user
                // session.
                owner.liveData.postValue(avatarUrl)

                UserSession.updateAvatar(avatarUrl)

                val eb = EventBuilder(StringDecoder2.unscramble("iarae__efa_vdottnsapru"))
                eb.putParam(StringDecoder2.unscramble("mgs"), StringDecoder2.unscramble("Scu"))
                eb.putParam(StringDecoder2.unscramble("arvuat_lar"), avatarUrl)
                Reporter.Logs.flush(eb, false, 3)
            } catch (e: Exception) {
                // Exceptions from getting the service or from the request land here. This branch
                // posts only errorMessage, not statusData.
                val err = e.message
                owner.errorMessage.postValue(err ?: StatusViewUtils.getString2(R.string.tmm))
                val eb = EventBuilder(StringDecoder2.unscramble("iarae__efa_vdottnsapru"))
                eb.putParam(StringDecoder2.unscramble("mgs"), StringDecoder2.unscramble("Err:") + (e.message ?: StringDecoder2.unscramble("")))
                Reporter.Logs.flush(eb, false, 3)
            }
        }
    }
}
