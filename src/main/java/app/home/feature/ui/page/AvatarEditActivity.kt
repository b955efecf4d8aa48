package app.home.feature.ui.page

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.UserSession
import app.image.ImageLoader
import app.live.upload.ChatUploadViewModel
import app.media3.MediaPicker
import app.pay.PayPageLauncher
import app.ui3.DialogDismissObserver
import app.ui3.MediaSelectCallback
import app.ui3.ThrottledClickListener
import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia

/**
 * The avatar edit page: the user's avatar; a tap (app.ui3.ThrottledClickListener) opens the picker,
 * and the first picture picked (app.ui3.MediaSelectCallback) is uploaded through
 * [ChatUploadViewModel] while [loadingDialog] shows. The new avatar is drawn when the upload
 * answers; a failure closes the dialog with its message (app.ui3.DialogDismissObserver).
 */
class AvatarEditActivity : AppCompatActivity() {
    companion object {
        /** Read by its callers only to load this class. */
        const val defaultCode = 0

        /** Opens the picker over [activity]; what is picked goes to MediaSelectCallback. */
        @JvmStatic
        fun onAvatarClicked(activity: AvatarEditActivity) {
            @Suppress("UNCHECKED_CAST")
            MediaPicker.open(activity, false, MediaSelectCallback(activity) as LoadCallback<LocalMedia?>)
        }
    }

    @JvmField
    var uploadViewModel: ChatUploadViewModel? = null

    private val loadingLazy = lazy { PayPageLauncher.createLoadingDialog(this, false) }

    val loadingDialog: Dialog get() = loadingLazy.value

    private var avatarView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val avatar = ImageView(this)
        avatar.setOnClickListener(ThrottledClickListener(avatar, this))
        setContentView(avatar)
        avatarView = avatar
        ImageLoader.load(this, avatar, UserSession.getUserInfo()?.avatarUrl, 0, false)
        val model = ViewModelProvider(this)[ChatUploadViewModel::class.java]
        uploadViewModel = model
        model.resultMessage.observe(this, Observer { url ->
            if (loadingDialog.isShowing) loadingDialog.dismiss()
            avatarView?.let { ImageLoader.load(this, it, url, 0, false) }
        })
        model.errorMessage.observe(this, DialogDismissObserver(this))
    }

    override fun onDestroy() {
        if (loadingLazy.isInitialized() && loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }
}
