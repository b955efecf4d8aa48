/*
 * Lets the signed-in user take or pick a cropped avatar photo, shows a rounded preview, and sends
 * them on to the home screen. Tapping the avatar runs pickAvatar, whose picker callbacks pass the
 * chosen media to showSelectedAvatar; that stores it in selectedMedia and restyles the confirm
 * button. The observers in onInitListeners react to the view models: a non-null uploaded URL
 * either starts a profile update or goes straight home, and errors close loadingDialog and show a
 * toast. NotMaleCheck is computed once from UserSession and decides both how the toolbar looks and
 * what the back action does.
 */
package app.home.user.profile.avatar

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.base.BaseActivity
import app.base.LayoutDirDialog
import app.callback3.PhotoPickBackHandler
import app.callback3.PhotoSelectCallback
import app.callback3.PublishClickListener
import app.data.UserSession
import app.pay.PayPageLauncher
import app.home.HomeActivity
import app.live.upload.ChatUploadJob
import app.live.upload.ChatUploadViewModel
import app.live.upload.UploadViewModel
import app.log.Reporter
import app.upload2.StatusViewUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.ToastUtils
import callbacks.LoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.normetra.app.live.R
import com.normetra.lib.images.DrawableUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import notification.LazyViewHolders
import notification.RoomInfoViewHolder
import picker.PhotoPicker

/**
 * Acts as the click listener for the toolbar icon, the toolbar subtitle and the avatar image, and
 * sends each one to its handler through the id switch in onClick.
 */
class AvatarUploadActivity : BaseActivity(),
    View.OnClickListener {

    /**
     * Several observers and navigateToHome dismiss this through a null-safe call, so those paths
     * do nothing to the dialog if it was never created.
     */
    var loadingDialog: LayoutDirDialog? = null
    /**
     * Stays 0 until the first back press is recorded. Because elapsedRealtime counts from boot,
     * the first press almost always falls outside the 2000 ms window.
     */
    var lastBackPressTime = 0L
    /**
     * Only the first item of a picker result is kept here. Nothing in this class resets it to
     * null.
     */
    var selectedMedia: LocalMedia? = null

    lateinit var ageView: TextView
    lateinit var overlayView: View
    lateinit var nameView: TextView
    lateinit var avatarView: ImageView
    lateinit var confirmView: TextView

    private val pickerLazy = lazy {
        PhotoPicker.create(this)
    }
    /**
     * Built lazily because dp2px needs this activity as a context. The 9 dp corner radius is
     * converted to pixels for the current screen density.
     */
    private val requestOptionsLazy: Lazy<RequestOptions> = lazy {
        RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DensityUtils.dp2px(
                        this,
                        9f
                    )
                )
            )
    }

    /**
     * True when there is no user or the user is not male. It is read once and cached, so later
     * changes to UserSession do not affect it for this activity instance.
     */
    private val NotMaleCheck: Boolean by lazy {

        val user = UserSession.getUserInfo2()

        !(user != null && user.isMale)
    }

    /**
     * The lambda reads the lateinit overlayView, so the first access to value must happen after
     * onInitViews has assigned it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private val toolbarViewsLazy: Lazy<RoomInfoViewHolder> =
        LazyViewHolders.create { overlayView }

    lateinit var avatarViewModel: UploadViewModel
    lateinit var uploadViewModel: ChatUploadViewModel

    /**
     * ViewModelProvider(this) scopes both view models to this activity, so they keep their state
     * across configuration changes. They are lateinit, so onInitListeners must not run before this
     * method.
     */
    override fun initPresenter() {
        loadingDialog = PayPageLauncher.createLoadingDialog(this)

        avatarViewModel =
            ViewModelProvider(this)[UploadViewModel::class.java]

        uploadViewModel =
            ViewModelProvider(this)[ChatUploadViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.j1v
    }

    override fun onInitViews() {
        overlayView = rootView.findViewById(R.id.i0t)
        ageView = rootView.findViewById(R.id.j2f)
        nameView = rootView.findViewById(R.id.tvName)
        avatarView = rootView.findViewById(R.id.ivAvatar)
        confirmView = rootView.findViewById(R.id.tvConfirm)
        rootView.findViewById<TextView>(R.id.il5)
        rootView.findViewById<ImageView>(R.id.kip)
        rootView.findViewById<TextView>(R.id.khf)
        rootView.findViewById<ImageView>(R.id.il2)
        rootView.findViewById<ImageView>(R.id.il3)
        rootView.findViewById<ImageView>(R.id.il7)

        // A male user (NotMaleCheck false) gets a subtitle text and no icon. Any other user gets
        // no subtitle, and the icon keeps its layout visibility.
        if (!NotMaleCheck) {
            toolbarViewsLazy.value.subtitleView?.setText(R.string.txf)
            toolbarViewsLazy.value.icon?.visibility = View.GONE
        } else {
            toolbarViewsLazy.value.subtitleView?.visibility = View.GONE
        }

        // The profile fields are filled only when a user exists. With no user, the views keep
        // their layout defaults.
        val info = UserSession.getUserInfo2()
        if (info != null) {
            StatusViewUtils.applyGenderStyle(ageView, info)
            ageView.text = info.age.toString()
            nameView.text = info.nickName
        }

        Reporter.Logs.flush(
            EventBuilder(
                AppUtils.unscramble("iarwvso__oathfan")
            )
        )
    }

    override fun isDarkTheme(): Boolean {
        return true
    }

    override fun onInitData() {

        onBackPressedDispatcher.addCallback(
            this,
            PhotoPickBackHandler(this)
        )

        toolbarViewsLazy.value.icon?.setOnClickListener(this)
        toolbarViewsLazy.value.subtitleView?.setOnClickListener(this)

        avatarView.setOnClickListener(this)

        confirmView.setOnClickListener(
            PublishClickListener(confirmView, this)
        )
    }

    override fun onInitListeners() {

        // The event is logged before the null check, so a null URL is recorded too and then ends
        // the handler. For a non-"M" gender, including a missing user, the code starts
        // ChatUploadJob and asks for avatarStatus 1; navigation then waits for
        // uploadViewModel.data. An "M" user goes home immediately.
        avatarViewModel.uploadedUrl.observe(this) { url ->

            val eventHeadImg =
                EventBuilder(AppUtils.unscramble("udtoaarvaal_p"))

            eventHeadImg.putParam(
                AppUtils.unscramble("arvuat_lar"),
                url
            )

            Reporter.Logs.flush(eventHeadImg)

            if (url == null) return@observe

            if (UserSession.getUserInfo2()?.gender != "M") {

                uploadViewModel.viewModelScope.launch(block = ChatUploadJob(2, null))

                uploadViewModel.updateUserInfo(avatarStatus = 1)

            } else {

                navigateToHome()
            }
        }

        // The emitted value is ignored. Any emission counts as success and navigates home.
        uploadViewModel.data.observe(this) {

            navigateToHome()
        }

        uploadViewModel.errorMessage.observe(this) {

            loadingDialog?.dismiss()

            ToastUtils.showShort(it)
        }

        avatarViewModel.data.observe(this) {

            loadingDialog?.dismiss()

            ToastUtils.showShort(it)
        }
    }

    /**
     * For users where NotMaleCheck is true, this closes only this screen. Otherwise it needs two
     * presses within 2000 ms to close all activities. For example, a press at 10000 ms after a
     * recorded press at 9000 ms gives 1000, which is not more than 2000, so the app closes; a gap
     * of 2500 ms instead records the new time and shows a toast.
     */
    fun handleBackPress() {

        if (NotMaleCheck) {
            finish()
            return
        }

        if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {

            lastBackPressTime =
                SystemClock.elapsedRealtime()

            ToastUtils.showShortRes(
                R.string.n0l
            )

        } else {
            ActivityStack.finishAllActivities()
        }
    }

    /**
     * Only the selected state is styled here. When nothing is selected, the text and background
     * are left as they are, and the method just returns false.
     */
    fun updateConfirmButton(): Boolean {

        val hasAvatar =
            selectedMedia != null

        if (hasAvatar) {

            confirmView.setText(
                R.string.nxv
            )

            confirmView.setBackground(
                DrawableUtils.getDrawable(
                    this,
                    R.drawable.gba
                )
            )
        }

        return hasAvatar
    }

    fun pickAvatar() {

        Reporter.Logs.flush(
            EventBuilder(
                AppUtils.unscramble(
                    "iarc__ntkaoilfacv"
                )
            )
        )

        // The camera request compresses at quality 30 with the custom camera. Its onStart callback
        // builds a separate gallery request with single selection, no GIFs and an 83:110 crop, and
        // that request reports to PhotoSelectCallback instead of this callback.
        pickerLazy.value
            .openCamera(1)
            .apply {

                applyDefaults()
                config.isCompress = true
                config.isUseCustomCamera = true
                config.compressQuality = 30
                config.buttonFeatures = 257

                forResult(
                    object : LoadCallback {

                        override fun onStart() {

                            PhotoPicker.create(this@AvatarUploadActivity)
                                .openGallery(1)
                                .apply {

                                    applyDefaults()
                                    config.selectionMode = 1

                                    config.isCompress = true
                                    config.compressQuality = 30
                                    config.isGif = false

                                    withAspectRatio(83, 110)

                                    setCropOption(true)

                                    config.enableCrop = true

                                    forResult(
                                        PhotoSelectCallback(
                                            this@AvatarUploadActivity
                                        )
                                    )
                                }
                        }

                        override fun onSuccess(
                            result: List<LocalMedia?>?
                        ) {

                            // The picker hands back nullable items; they are treated as non-null
                            // here. A null or empty result is ignored.
                            if (result.isNullOrEmpty()) return
                            showSelectedAvatar(

                                result as List<LocalMedia>
                            )

                            // The event carries the first item's string form, or a fixed fallback
                            // when that item is null.
                            val eventPreviewImg =
                                EventBuilder(
                                    AppUtils.unscramble(
                                        "iarei__afa_vmortncaapc"
                                    )
                                )

                            eventPreviewImg.putParam(
                                AppUtils.unscramble(
                                    "iara__ntlaocofalv"
                                ),
                                result[0]
                                    ?.toString()
                                    ?: AppUtils.unscramble("")
                            )

                            Reporter.Logs.flush(
                                eventPreviewImg
                            )
                        }

                        override fun onCancel() {
                        }
                    }
                )
            }
    }

    fun showSelectedAvatar(
        result: List<LocalMedia>
    ) {

        // The isDestroyed check stops Glide.with from being called on a destroyed activity, which
        // Glide rejects with an exception; this can happen when the picker result arrives after
        // the screen has closed.
        if (result.isEmpty()) return

        if (isDestroyed) return

        selectedMedia = result[0]

        updateConfirmButton()

        // Preview loading uses the path the view model derives from the media, and the result is
        // center-cropped with rounded corners by requestOptionsLazy.
        val displayPath =
            avatarViewModel.getMediaPath(
                result[0]
            )

        Glide.with(this)
            .load(displayPath)
            .apply(requestOptionsLazy.value)
            .into(avatarView)
    }

    fun navigateToHome() {

        loadingDialog?.dismiss()

        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. With
        // both flags, HomeActivity starts in a new task and the existing task, including this
        // screen, is cleared.
        val intent = Intent(
            this,
            HomeActivity::class.java
        )

        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

        startActivity(intent)
    }

    override fun onClick(view: View?) {

        when (view?.id) {

            // The back logic runs first, and the event is logged afterwards even when
            // handleBackPress has just finished this activity or all activities.
            R.id.kx6 -> {

                handleBackPress()

                Reporter.Logs.flush(
                    EventBuilder(
                        AppUtils.unscramble(
                            "iarkvbo__catafan"
                        )
                    )
                )
            }

            // startActivity does not block, so the log call after navigateToHome still runs in
            // this activity.
            R.id.j6n -> {

                navigateToHome()

                Reporter.Logs.flush(
                    EventBuilder(
                        AppUtils.unscramble(
                            "udp_likpaso"
                        )
                    )
                )
            }

            R.id.ivAvatar -> pickAvatar()
        }
    }
}
