/*
 * Runs an account settings screen, built as a BaseActivity, that binds its views, attaches a click
 * listener to each row and shows state from preferences, the session, a ChatSession view model and
 * the event bus. initPresenter creates the view model, copies the two notification flags and
 * starts the cache-size calculation on the IO dispatcher. onInitViews reads those flags to choose
 * the switch icons, so they match the stored preferences only if initPresenter has already run.
 * onInitListeners observes the view model's union and delete results. onBindAccountSuccessEvent
 * refreshes the email views from bus events and stores the bound account id.
 */
package app.home.live.ui.pages.tabs

import kotlinx.coroutines.CoroutineScope
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.events5.Subscribe as BindEventBus
import app.base.BaseActivity
import app.call.state.BindAccountEvent
import app.chat.msg.FeatureConfig
import app.chat.msg.LoadResult
import app.chat.msg.LogoutTask
import app.auth2.GoogleAuth
import scopes.AppScopes
import app.data.UserSession
import app.session.isGuestLogin
import app.live.upload.ChatSession
import app.live.upload.ProcessUnionResult
import app.callback3.ClickHandler as ClickHandler2
import app.listener.BackClickListener
import app.log.Reporter
import app.log.Logs
import app.network3.AuthInterceptor
import app.live.dispatch.getLanguage
import app.live.dispatch.isArabic
import app.settings2.PrefStore
import app.analytics2.EventBuilder
import app.support.CommonHelpers
import app.ui.click.ViewHelper
import app.ui3.ActionClickListener2
import app.ui3.ChangePasswordClickListener
import app.ui3.ClickActionListener
import app.ui3.ClickHandler
import app.ui3.DialogClickListener3
import app.ui3.DisplayRoomNameTask
import app.ui3.GroupChatToggleListener
import app.ui3.LanguageClickListener
import app.ui3.LogoutClickListener
import app.ui3.MultiClickListener
import app.ui3.ProfileDialogAction
import app.ui3.RoomShareClickListener
import app.ui3.SignOutClickListener
import app.ui3.StartActivityAction
import app.ui3.ToggleClickListener
import org.greenrobot.eventbus.Subscribe
import app.ui2.setVisibleIfTrue
import app.util3.AppResources
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.me.MyLanguageActivity
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.AccountInfo
import com.normetra.app.live.lib_commons.model.Union
import com.normetra.app.live.lib_commons.model.account.DeleteUserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class AccountSettingsFragment : BaseActivity() {
    companion object {
        @JvmField
        val TAG = app.util3.AppUtils.unscramble("SnieAtgytitcitv")
    }

    /**
     * Assigned in initPresenter; reading it earlier, for example in onInitListeners, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChatSession
    /**
     * Receives forwarded activity results and has its activity cleared in onDestroy; while it is
     * null, both steps are skipped.
     */
    var activityResultListener: GoogleAuth? = null
    var dialog: Dialog? = null
    /**
     * Snapshot of the preference taken once in initPresenter; onInitViews reads it only to pick
     * the initial switch icon.
     */
    var pushNotifyEnabled = false
    var chatNotifyEnabled = false

    /**
     * Volatile because computeCacheSize writes it from an IO coroutine while other threads may
     * read it.
     */
    @Volatile
    var cacheSize = app.util3.AppUtils.unscramble("0 KB")

    /**
     * Resolved on first access; getInstance can yield null, and then saveAccount in
     * onBindAccountSuccessEvent is skipped.
     */
    val userDatabase by lazy {
        DatingDataBase.getInstance()?.getAccountDao()
    }

    lateinit var titleText: TextView
    lateinit var changePasswordButton: TextView
    lateinit var gmailHint: TextView
    lateinit var separator: View
    lateinit var bindButton: TextView
    lateinit var languageLabel: TextView

    lateinit var signOutButton: TextView

    lateinit var avatarButton: TextView
    lateinit var languageButton: TextView
    lateinit var accountButton: TextView
    lateinit var faqButton: TextView
    lateinit var cacheButton: TextView

    lateinit var termsButton: TextView
    lateinit var feedbackButton: TextView
    lateinit var userAgreementButton: TextView

    lateinit var privacyButton: TextView
    lateinit var logoutButton: TextView

    lateinit var aboutButton: TextView
    lateinit var unionSection: View
    lateinit var unionIdText: TextView
    lateinit var chatSwitchIcon: ImageView

    lateinit var pushSwitchIcon: ImageView
    lateinit var divider1: View
    lateinit var divider2: View
    lateinit var divider3: View
    lateinit var bindHintText: TextView
    lateinit var gmailText: TextView
    lateinit var sectionView: View

    /**
     * Sums the internal cache directory and, when available, the external one, then stores the
     * formatted total in cacheSize. Any exception logs the message and resets the value to its
     * default. DisplayRoomNameTask then runs on the main thread in both cases, because the switch
     * comes after the try/catch.
     */
    suspend fun computeCacheSize() {
        try {
            var size = app.util2.AppUtils.directorySize(cacheDir)
            // External cache is counted only while external storage is mounted.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalCacheDir = externalCacheDir
                // externalCacheDir can still be null when storage is mounted, so 0L is added in
                // that case.
                size += if (externalCacheDir != null) {
                    app.util2.AppUtils.directorySize(externalCacheDir)
                } else {
                    0L
                }
            }
            cacheSize = app.util2.AppUtils.formatSize(size.toDouble())
        } catch (e: Exception) {
            Logger2.e(
                app.util3.AppUtils.unscramble("AcialeCphtpU"),
                e.message ?: app.util3.AppUtils.unscramble("")
            )
            cacheSize = app.util3.AppUtils.unscramble("0 KB")
        }
        withContext(Dispatchers.Main, DisplayRoomNameTask(this@AccountSettingsFragment, null) as suspend CoroutineScope.() -> Any?)
    }

    override fun initPresenter() {
        viewModel = ViewModelProvider(this)[ChatSession::class.java]
        // Union data is requested only when either the session role check or the stored user info
        // marks the user as an anchor.
        if (UserSession.isAnchorRole() || UserSession.getUserInfo2()?.isAnchor == true) {
            // 查询公会数据
            viewModel.viewModelScope.launch(block = ProcessUnionResult(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
        pushNotifyEnabled = PrefStore.isNotificationsOn()
        chatNotifyEnabled = PrefStore.isSoundOn()
        // IO dispatcher because directory sizing walks the file system; the lifecycle scope
        // cancels the work once the screen is destroyed.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            computeCacheSize()
        }
    }

    /**
     * Attaches one listener to each row, passing this activity and a kind number. This needs the
     * lateinit views assigned in onInitViews, or the calls throw.
     */
    override fun onInitData() {
        // Safe call, so a layout without this view skips the back handler instead of crashing.
        rootView.findViewById<ImageView>(R.id.kx6)?.setOnClickListener(BackClickListener(this, 1))
        avatarButton.setOnClickListener(LanguageClickListener(avatarButton, this))
        signOutButton.setOnClickListener(
            SignOutClickListener(signOutButton, this)
        )
        languageButton.setOnClickListener(ActionClickListener2(this, 0))
        accountButton.setOnClickListener(DialogClickListener3(this, 0))
        faqButton.setOnClickListener(ToggleClickListener(this, 0))
        cacheButton.setOnClickListener(GroupChatToggleListener(this, 0))
        termsButton.setOnClickListener(ClickHandler(this, 0))
        feedbackButton.setOnClickListener(ClickActionListener(this, 0))
        userAgreementButton.setOnClickListener(RoomShareClickListener(userAgreementButton, this))
        privacyButton.setOnClickListener(
            // The settings page's link (MultiClickListener kind 0 opens it for this screen).
            MultiClickListener(
                this,
                0
            )
        )
        logoutButton.setOnClickListener(LogoutClickListener(logoutButton, this))
        changePasswordButton.setOnClickListener(
            ChangePasswordClickListener(
                changePasswordButton,
                this
            )
        )
        aboutButton.setOnClickListener(ClickHandler2(this, 1))
        // These two use ViewHelper.setOnClickAction with an action object instead of a plain
        // OnClickListener.
        ViewHelper.setOnClickAction(bindButton, ProfileDialogAction(this))
        ViewHelper.setOnClickAction(gmailHint, StartActivityAction(this))
    }

    override fun getLayoutId(): Int =
        R.layout.j1t

    override fun onInitViews() {
        val fl = rootView
        titleText = fl.findViewById(R.id.j66)
        changePasswordButton = fl.findViewById(R.id.j4j)
        gmailHint = fl.findViewById(R.id.jg3)
        separator = fl.findViewById(R.id.kf5)
        bindButton = fl.findViewById(R.id.j_u)
        languageLabel = fl.findViewById(R.id.j48)
        signOutButton = fl.findViewById(R.id.j7n)
        avatarButton = fl.findViewById(R.id.j9h)
        languageButton = fl.findViewById(R.id.j3t)
        accountButton = fl.findViewById(R.id.je9)
        faqButton = fl.findViewById(R.id.jf8)
        cacheButton = fl.findViewById(R.id.jla)
        termsButton = fl.findViewById(R.id.j29)
        feedbackButton = fl.findViewById(R.id.jch)
        userAgreementButton = fl.findViewById(R.id.jgb)
        privacyButton = fl.findViewById(R.id.jib)
        logoutButton = fl.findViewById(R.id.j2e)
        aboutButton = fl.findViewById(R.id.j67)
        unionSection = fl.findViewById(R.id.jol)
        unionIdText = fl.findViewById(R.id.j8t)
        chatSwitchIcon = fl.findViewById(R.id.i3w)
        pushSwitchIcon = fl.findViewById(R.id.i2f)
        divider1 = fl.findViewById(R.id.kf4)
        divider3 = fl.findViewById(R.id.ifc)
        bindHintText = fl.findViewById(R.id.jdw)
        gmailText = fl.findViewById(R.id.j_l)
        sectionView = fl.findViewById(R.id.kf8)
        divider2 = fl.findViewById(R.id.kfa)
        // Swaps in a different back-arrow image for Arabic.
        if (isArabic(this)) {
            rootView.findViewById<ImageView>(R.id.kx6).setImageResource(R.mipmap.mqg)
        }

        rootView.findViewById<TextView>(R.id.j6o).setText(R.string.tyi)
        // Each switch uses one image when its flag is true and the other when it is false.
        if (pushNotifyEnabled) {
            pushSwitchIcon.setImageResource(R.mipmap.n76)
        } else {
            pushSwitchIcon.setImageResource(R.mipmap.n77)
        }
        if (chatNotifyEnabled) {
            chatSwitchIcon.setImageResource(R.mipmap.n76)
        } else {
            chatSwitchIcon.setImageResource(R.mipmap.n77)
        }


        // For interviewees, the password, email-hint and separator rows are hidden.
        val interviewee = CommonHelpers.isInterviewee()
        changePasswordButton.visibility = (if (interviewee) {
            View.GONE
        } else {
            View.VISIBLE
        })
        gmailHint.setVisibleIfTrue(!interviewee)
        separator.setVisibleIfTrue(!interviewee)
        // These three rows appear only when KeyCodes.isTriggerKey() returns true.
        termsButton.setVisibleIfTrue(app.util3.KeyCodes.isTriggerKey())
        privacyButton.setVisibleIfTrue(app.util3.KeyCodes.isTriggerKey())
        logoutButton.setVisibleIfTrue(app.util3.KeyCodes.isTriggerKey())
        // 是否显示绑定邮箱 （当游客登录时显示），
        UserSession.getUserInfo2()?.let {
            bindButton.setVisibleIfTrue(it.isGuestLogin)
            if (it.isGuestLogin) {
                updateGmailBinding(it.gmail)
            }
        }

        val language = getLanguage(this)
        languageLabel.text = MyLanguageActivity.languageNames[language]
        // Hidden first, so that every path except the enabled-config branch below leaves the row
        // hidden.
        signOutButton.setVisibleIfTrue(false)
        if (!interviewee &&
            !app.util3.AppUtils.checkReviewVersion() && !app.util3.AppUtils.isHideSocialElements()
        ) {
            // lifecycle.coroutineScope runs on the main dispatcher, so the view can be changed
            // directly once the suspending config read returns.
            lifecycle.coroutineScope.launch {
                val add_img_label = FeatureConfig.configValue.isEnabled()
                if (add_img_label) {
                    signOutButton.setVisibleIfTrue(true)
                }
            }
        }
    }

    override fun isDarkTheme(): Boolean =
        true

    /**
     * 初始化监听
     */
    override fun onInitListeners() {
        // Observers are tied to this activity's lifecycle, so they only deliver while it is at
        // least started.
        val liveData = viewModel.liveData

        // Each union emission shows the section and fills the id into the R.string.t08 format.
        liveData.observe(this) { union: Union ->
            Logger2.i(TAG, app.util3.AppUtils.unscramble("gntnoeui "))
            unionSection.visibility = View.VISIBLE
            unionIdText.visibility = View.VISIBLE
            unionIdText.text = resources.getString(R.string.t08, union.unionId)
        }

        val deleteResult = viewModel.deleteResult
        // A null response is ignored. A non-null one starts LoadStateCoroutine on IO and then
        // hands the restore flag and regret period to LogoutTask.
        deleteResult.observe(this) { response: DeleteUserResponse? ->
            if (response != null) {
                Logger2.i(TAG, app.util3.AppUtils.unscramble("uanlss ttcr  suuceeeosececd"))
                lifecycleScope.launch(Dispatchers.IO, block = LoadStateCoroutine(this@AccountSettingsFragment, null) as suspend CoroutineScope.() -> Unit)
                val b = LoadResult.Loaded(response.canRestore, response.regretPeriod)
                val s = app.util3.AppUtils.unscramble("deolcecttneau_")
                // Runs in the application-wide scope, so the logout task is not cancelled when
                // this activity's lifecycle ends; Main.immediate starts it at once if already on
                // the main thread.
                AppScopes.appScope.launch(Dispatchers.Main.immediate) { LogoutTask(s, b).run(this) }
            }
        }
    }

    /**
     * Returns a layout-direction constant: RTL for Arabic, LTR otherwise.
     */
    override fun getWindowFlags(): Int =
        if (isArabic(this)) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

    fun updateGmailBinding(gmail: String?) {
        bindButton.isEnabled = gmail.isNullOrEmpty()
        bindHintText.setVisibleIfTrue(gmail.isNullOrEmpty())
        gmailText.text = gmail
        gmailText.setVisibleIfTrue(!gmail.isNullOrEmpty())
        // Only the right-hand (third) drawable slot changes; null removes it.
        bindButton.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (gmail.isNullOrEmpty()) {
                AppResources.getDrawable(R.mipmap.n74)
            } else {
                null
            },
            null
        )
    }

    override fun initConfig(config: View) {
        super.initConfig(config)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the data intent is not passed on.
        activityResultListener?.onActivityResult(requestCode, resultCode)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so updateGmailBinding can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindAccountSuccessEvent(bindEven: BindAccountEvent) {
        updateGmailBinding(bindEven.email)
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // accountId must be non-null; the !! throws inside this coroutine otherwise.
            AuthInterceptor.Session.saveToken(app.util3.AppUtils.unscramble("bgeongcd_tlicooan_u"), bindEven.accountId!!)
            val savedUid = UserSession.getSavedUid()
            // Pairs the saved user id with the newly bound account id before storing it in the
            // account database.
            val accountInfo = AccountInfo(
                savedUid, bindEven.accountId!!
            )
            userDatabase?.saveAccount(accountInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener's reference to this activity so it does not keep pointing at a
        // destroyed screen.
        activityResultListener?.activity = null
    }

    override fun onResume() {
        super.onResume()
        // Flushes an analytics event each time the screen resumes, not only on first creation.
        Logs.Defaults.flush(
            EventBuilder(
                app.util3.AppUtils.unscramble
                    ("pmtseiet_gesng_a")
            ),
            false,
            3
        )
    }
}
