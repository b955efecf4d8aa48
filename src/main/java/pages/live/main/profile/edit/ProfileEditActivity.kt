package pages.live.main.profile.edit

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.live.feature.UploadDialogFragment
import app.live.upload.ChatUploadViewModel
import app.live.upload.ContentViewModel
import app.live.upload.SettingsViewModel
import app.pay.PayPageLauncher
import app.ui3.ActionClickListener
import app.ui3.AvatarImageLoader
import app.ui3.ImageVisibilityUpdater
import app.ui3.RefreshClickListener
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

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

    /** The screen's ContentViewModel (its submit and status requests), kept in the screen's view model store. */
    fun contentViewModel(): ContentViewModel = ViewModelProvider(this)[ContentViewModel::class.java]
}
