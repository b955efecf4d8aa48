/*
 * Binds a live-room panel where the user sets a cover image and a title, and handles cover upload
 * results. bindView finds the views, sends clicks on the title text and the optional dialog button
 * to one shared ShowTitleDialogAction, and starts an ActiveStateObserver with
 * DialogDismissHandler. CoverUpload events arrive on the main thread, update imageUrl, redraw the
 * cover and dismiss the lazily built dialog. openPictureSelector sets up a compressed, cropped,
 * single-image picker that reports to MediaSelectCallback, and onRelease dismisses both dialogs
 * and detaches the observer.
 */
package app.live.room4

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.WindowInsetsHelper
import app.dialog6.qI
import app.events5.Subscribe as BindEventBus
import app.events4.EventReporter
import app.gift.send.PartyViewModel
import app.image.ImageLoader
import app.live.CoverUpload
import app.pay.PayPageLauncher
import app.support.CommonHelpers
import app.util3.ActiveStateObserver
import app.util3.AppUtils
import com.google.android.material.imageview.ShapeableImageView
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@BindEventBus
class CoverUploadHolder(
    parent: View, owner: LifecycleOwner
) : BaseRoomPresenter(parent, owner) {
    /**
     * Built on first access to value. onUploadImage reads value, so an upload event builds the
     * dialog if needed just to dismiss it, while onRelease checks isInitialized first so it never
     * builds it.
     */
    @JvmField
    val lazyFragment = kotlin.lazy {
        PayPageLauncher.createLoadingDialog(host)
    }
    lateinit var titleText: TextView
    /**
     * Holds the title edit dialog that ShowTitleDialogAction stores here; onRelease dismisses and
     * clears it.
     */
    var loadingDialog: Dialog? = null
    lateinit var actionButton: TextView
    var hintText: TextView? = null
    var dialogButton: View? = null
    var placeholderView: View? = null
    /**
     * Changed only by a successful upload event.
     */
    var imageUrl: String? = AppUtils.unscramble("")
    lateinit var coverImage: ShapeableImageView
    var imagePicker: ActiveStateObserver? = null
    @JvmField
    var viewModel12: PartyViewModel? = null

    override fun bindView(root: View) {
        // Initialize view model
        viewModel12 = ViewModelProvider(host)
            .get(PartyViewModel::class.java)
        
        // Find views
        titleText = root.findViewById<TextView>(R.id.j49)
        actionButton = root.findViewById<TextView>(R.id.j55)
        coverImage = root.findViewById<ShapeableImageView>(R.id.ktu)
        val backgroundImage: ImageView = root.findViewById(R.id.k0t)
        placeholderView = root.findViewById<View>(R.id.jtm)
        hintText = root.findViewById<TextView>(R.id.j45)
        dialogButton = root.findViewById<View>(R.id.kx1)
        
        // Set click listeners
        actionButton.setOnClickListener(ActionClickListener2(actionButton, this))
        coverImage.setOnClickListener(ImageClickListener(coverImage, this))
        // One action instance serves both the throttled title text and the dialog button.
        val showDialog = ShowTitleDialogAction(this)
        titleText.setOnClickListener(
            ThrottledClickListener(titleText, showDialog)
        )
        
        dialogButton?.let { button ->
            button.setOnClickListener(
                ViewClickListener(button, showDialog)
            )
        }
        
        // Observe the host, dismissing through the handler
        imagePicker = ActiveStateObserver(
            host,
            DialogDismissHandler(this)
        )
        
        // Hide the placeholder and hint, and re-anchor the title
        placeholderView?.let { bgImage ->
            hintText?.let { caption ->
                val layoutParams = titleText.layoutParams as ConstraintLayout.LayoutParams
                // Clearing bottomToTop with -1 and pinning top and bottom to the parent (id 0)
                // centers the title vertically; this runs only when both placeholder and hint were
                // found.
                layoutParams.bottomToTop = -1
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
                bgImage.visibility = View.GONE
                caption.visibility = View.GONE
                titleText.layoutParams = layoutParams
                titleText.requestLayout()
            }
        }
        
        // Apply insets
        WindowInsetsHelper.applyInsetsPadding(root, false, true, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImage(event: CoverUpload) {
        val uploadStatus = event.uploadStatus
        var uploadedUrl: String? = null
        // On a failed upload, imageUrl and the cover stay as they were, but the dialog below is
        // still dismissed.
        if (uploadStatus.isSuccess) {
            val attachment = uploadStatus.attach
            if (attachment != null) {
                uploadedUrl = attachment.url
            }
            // A success without an attachment URL falls back to the unscrambled default, so
            // imageUrl is never left null here.
            if (uploadedUrl == null) {
                uploadedUrl = AppUtils.unscramble("")
            }
            imageUrl = uploadedUrl
            ImageLoader.loadWithTransforms(
                context!!,
                coverImage,
                uploadedUrl,
                8.0f,
                R.mipmap.mcv
            )
        }
        (lazyFragment.value as Dialog).dismiss()
    }

    /**
     * Each step is guarded, so it does nothing when the dialog or observer was never created or
     * was already released.
     */
    override fun onRelease() {
        if (lazyFragment.isInitialized()) (lazyFragment.value as Dialog).dismiss()
        loadingDialog?.dismiss()
        loadingDialog = null
        imagePicker?.detach()
        imagePicker = null
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    companion object {
        @JvmStatic
        fun logUploadEvent(holder: CoverUploadHolder, pageValue: String, eventValue: String) {
            val page = pageValue
            val event = eventValue
            val location = AppUtils.unscramble("ivl_isne")
            // The reported value depends on whether CommonHelpers marks the current user as an
            // interviewee.
            val value = if (CommonHelpers.isInterviewee()) {
                AppUtils.unscramble("arnhoc")
            } else {
                AppUtils.unscramble("user")
            }
            EventReporter.reportFromRole(page, event, location, value)
        }

        @JvmStatic
        fun openPictureSelector(holder: CoverUploadHolder) {
            val builder = qI(holder.host)
                .bD(1)
            builder.bD()
            val config = builder.y
            // The config asks for compression at quality 30, at most one item, no GIFs, cropping
            // on and camera off before MediaSelectCallback is handed over on the last line.
            config.isCompress = true
            config.compressQuality = 30
            config.maxSelectNum = 1
            config.isGif = false
            config.enableCrop = true
            builder.ct(4, 4)
            config.isCamera = false
            builder.ab(MediaSelectCallback(holder))
        }
    }
}
