package video

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.dranotix.ProfileDialog
import app.json.GsonHelper
import profile.UploadModel

/**
 * The web pages' video upload (ComInfoJsImp's uploadVideo and uploadVideoWithUrl): the app's video
 * upload flow (ProfileDialog: pick a video, confirm it, upload it) run for the page. The page gets
 * the uploaded video back through [onActionSelected]'s callback: in mode 3 the whole uploaded
 * attachment as JSON (the page asks for the video's details), otherwise its URL; an empty text
 * when nothing was uploaded.
 * The uploaded content also goes to [uploadModel]'s contentResult, which the page's host saves.
 */
class VideoUploadController(
    webView: WebView,
    activity: AppCompatActivity,
    private val uploadModel: UploadModel?
) {
    private val flow = ProfileDialog(webView, activity, null)

    /** 3: answer with the uploaded video's details; any other value: with its URL. */
    var mode = 0

    /** The longest video accepted, in seconds. */
    var maxDuration: Int
        get() = flow.maxVideoSeconds
        set(value) {
            flow.maxVideoSeconds = value
        }

    /** The upload's source page, sent with the upload. */
    var scene: String?
        get() = flow.uploadTag
        set(value) {
            flow.uploadTag = value
        }

    init {
        flow.uploadViewModel.videoData.observe(activity) { data ->
            if (data != null) uploadModel?.contentResult?.value = data
        }
    }

    fun onActionSelected(callback: (String?) -> Unit) {
        flow.onActionSelected { success, attach ->
            val result = when {
                !success || attach == null -> ""
                mode == 3 -> GsonHelper.toJson(attach)
                else -> attach.url ?: ""
            }
            callback(result)
        }
    }

    fun release() {
        flow.detach()
    }
}
