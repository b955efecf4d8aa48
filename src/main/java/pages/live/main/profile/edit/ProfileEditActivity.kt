package pages.live.main.profile.edit

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.feature.UploadDialogFragment
import app.live.upload.AvatarUploader
import app.live.upload.ChatUploadViewModel
import app.live.upload.ContentViewModel
import app.live.upload.SettingsViewModel
import app.media3.MediaPicker
import app.pay.PayPageLauncher
import app.ui3.ActionClickListener
import app.ui3.AvatarImageLoader
import app.ui3.AvatarUpdateAction
import app.ui3.ImageVisibilityUpdater
import app.ui3.NoticeDialogAction
import app.ui3.RefreshClickListener
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import callbacks.LoadCallback
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profile editing screen. NotificationHelper checks for it: while it is in front, no in-app push banner is shown.
 * The profile model's avatar address and audit placeholder show on the avatar and its badge; the submit and refresh
 * buttons run the content model's submit and status check (app.ui3's Action/RefreshClickListener). Below them, the
 * profile's rows and pictures (UploadDialogFragment).
 */
class ProfileEditActivity : AppCompatActivity() {

    /** The profile's avatar (app.ui3.AvatarImageLoader loads the profile model's avatar address into it). */
    lateinit var avatarImage: ImageView

    /** The avatar's audit badge (app.ui3.ImageVisibilityUpdater shows the model's placeholder on it, or hides it for 0). */
    lateinit var badgeImage: ImageView

    /** The profile being edited, as the profile model last loaded it. */
    lateinit var userInfo: UserInfo

    /** Uploads a picked avatar file. */
    lateinit var uploadViewModel: ChatUploadViewModel

    /** Loads the profile and publishes its avatar address and audit placeholder. */
    lateinit var profileViewModel: SettingsViewModel

    private val loadingDialogLazy = lazy(LazyThreadSafetyMode.NONE) { PayPageLauncher.createLoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_edit_activity)
        avatarImage = findViewById(R.id.profile_edit_avatar)
        badgeImage = findViewById(R.id.profile_edit_badge)
        uploadViewModel = ViewModelProvider(this)[ChatUploadViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        profileViewModel.userInfo.observe(this) { userInfo = it }
        profileViewModel.avatarUrl.observe(this) { AvatarImageLoader(this).invoke(it) }
        profileViewModel.avatarPlaceholder.observe(this) { ImageVisibilityUpdater(this).invoke(it) }
        // The avatar's tap opens the picker; the first picture picked is uploaded (AvatarUploader) while the loading
        // dialog shows. The uploaded avatar goes on to AvatarUpdateAction (null after a failed upload: it only closes
        // the dialog), and the state of a picture that it syncs to NoticeDialogAction.
        avatarImage.setOnClickListener { MediaPicker.open(this, false, AvatarPick()) }
        val avatarUpdate = AvatarUpdateAction(this)
        uploadViewModel.resultMessage.observe(this) { avatarUpdate(it) }
        uploadViewModel.errorMessage.observe(this) { avatarUpdate(null) }
        uploadViewModel.uploadResult.observe(this) { it?.let(NoticeDialogAction(this)) }
        val submit = findViewById<TextView>(R.id.profile_edit_submit)
        submit.setOnClickListener(ActionClickListener(submit, this))
        val refresh = findViewById<TextView>(R.id.profile_edit_refresh)
        refresh.setOnClickListener(RefreshClickListener(refresh, this))
        reloadProfile()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.profile_pages, UploadDialogFragment()).commit()
        }
    }

    /** The dialog shown while an avatar change is saved; built on first use. */
    fun loadingDialog(): Dialog = loadingDialogLazy.value

    /** Loads the profile again from the server. */
    fun reloadProfile() {
        profileViewModel.loadUserInfo()
    }

    /** The avatar picker's answer: the first picture picked is uploaded as the avatar. */
    private inner class AvatarPick : LoadCallback<LocalMedia?> {
        override fun onStart() {}

        override fun onCancel() {}

        override fun onSuccess(data: List<LocalMedia?>) {
            val media = data.firstOrNull() ?: return
            loadingDialog().show()
            uploadViewModel.viewModelScope.launch(Dispatchers.IO,
                block = AvatarUploader(uploadViewModel, media, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The screen's ContentViewModel (its submit and status requests), kept in the screen's view model store. */
    fun contentViewModel(): ContentViewModel = ViewModelProvider(this)[ContentViewModel::class.java]
}
