package app.live.feature

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics2.EventBuilder
import app.image.ImageLoader
import app.live.upload.ChatUploadViewModel
import app.live.upload.SettingsViewModel
import app.pay.PayPageLauncher
import com.normetra.app.live.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The own profile page: the avatar and the top three avatars (ProfileImagesLoader). A tap on the
 * avatar opens the avatar dialog, whose pick option opens the picker (AvatarPickListener,
 * MediaSelectionCallback uploads the pick) and whose cancel closes it (DismissDialogClickListener);
 * the uploaded URL comes back through AvatarUploadCallback.
 */
class ProfileFragment : Fragment() {

    /** Shown while a picked avatar uploads; null while the page has no context. */
    @JvmField
    val loadingDialog: Lazy<Dialog?> = lazy { context?.let { PayPageLauncher.createLoadingDialog(it) } }

    lateinit var settingsViewModel: SettingsViewModel

    lateinit var chatUploadViewModel: ChatUploadViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        chatUploadViewModel = ViewModelProvider(this)[ChatUploadViewModel::class.java]
        val avatar = view.findViewById<ImageView>(R.id.own_profile_avatar)
        avatar.setOnClickListener { showAvatarDialog() }
        chatUploadViewModel.resultMessage.observe(viewLifecycleOwner, Observer { AvatarUploadCallback(this, avatar).invoke(it) })
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(
            block = ProfileImagesLoader(
                this, avatar,
                view.findViewById(R.id.profile_top1),
                view.findViewById(R.id.profile_top2),
                view.findViewById(R.id.profile_top3),
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    private fun showAvatarDialog() {
        val content = layoutInflater.inflate(R.layout.avatar_dialog, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(content).create()
        val pick = content.findViewById<View>(R.id.avatar_pick)
        val cancel = content.findViewById<View>(R.id.avatar_cancel)
        pick.setOnClickListener(AvatarPickListener(pick, this, dialog))
        cancel.setOnClickListener(DismissDialogClickListener(cancel, this, dialog))
        dialog.show()
    }

    /** Draws a newly uploaded avatar. */
    fun updateAvatar(view: ImageView, url: String) {
        loadImage(this, view, url)
    }

    companion object {
        /** The page's click event, its action put on by the caller; null once the page is gone. */
        @JvmStatic
        fun buildPageEvent(fragment: ProfileFragment): EventBuilder? =
            if (fragment.isAdded) EventBuilder("profile_page_click") else null

        @JvmStatic
        fun loadImage(fragment: ProfileFragment, view: ImageView, url: String) {
            ImageLoader.loadImage(fragment, view, url)
        }
    }
}
