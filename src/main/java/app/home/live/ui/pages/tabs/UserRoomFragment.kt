/*
 * An activity screen that lists stored accounts and switches the signed-in account. initPresenter
 * starts SwitchAccountsJob on the IO dispatcher, and onInitViews binds the shared adapter to a
 * vertical list. onInitData registers an AccountSwitchCallback with WebGameLauncher and gives the
 * adapter its click handler. uploadUserInfo waits for any unfinished pendingRequest, then logs in
 * through a lazily created AccountRepository. Both outcomes of that login are reported as
 * analytics events; the failure path sends an extra event carrying the code.
 */
package app.home.live.ui.pages.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics2.EventBuilder
import app.base.BaseActivity
import app.call2.AccountRepository
import app.chat.compose.ChatUtils
import app.live.content.UserAccountAdapter
import app.live.upload.AccountViewModel
import app.log.Reporter
import app.log.Logs
import app.ui3.AccountSwitchCallback
import app.ui3.ConfigHolder
import app.ui3.SwitchAccountsJob
import app.chatroom3.AccountDao
import com.normetra.app.live.lib_commons.model.AccountInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import app.ui3.ToastCoroutine
import app.upload2.StatusViewUtils
import app.userstate.UserStateService
import app.util3.AppUtils
import app.util3.Logger2

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.UserInfo

import game.bridge.WebGameLauncher

import kotlinx.coroutines.launch


class UserRoomFragment : BaseActivity() {
    /**
     * The adapter is created on first access. onInitViews and onInitData both read this one
     * instance, so the click handler set in onInitData applies to the list bound in onInitViews.
     */
    @JvmField
    val adapter: Lazy<UserAccountAdapter> = lazy { UserAccountAdapter() }

    /**
     * Assigned only in onInitViews. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    @JvmField
    val viewModel: Lazy<AccountViewModel> = viewModels()

    /**
     * Stays null until initConfig finds the view; the safe calls below do nothing while it is
     * null.
     */
    private var titleView: TextView? = null
    private var backButton: ImageView? = null

    /**
     * Null when DatingDataBase.getInstance() returns null. The fetch methods below use !!, so they
     * throw in that case.
     */
    @JvmField
    val database: Lazy<AccountDao?> = lazy {
        DatingDataBase.getInstance()?.getAccountDao()
    }

    /**
     * Created once in onInitData and reused on later calls. It is cleared in onDestroy.
     */
    private var listener: AccountSwitchCallback? = null
    @JvmField
    var connectionManager: WebGameLauncher? = null

    // Previous account request; awaited before a new one is started
    @JvmField
    var pendingRequest: Job? = null

    /**
     * The coroutine runs on the IO dispatcher in the lifecycle scope, so it is cancelled when the
     * lifecycle is destroyed.
     */
    override fun initPresenter() {
        // The stored accounts are sent to the server, and its answer replaces the whole list
        // (SwitchAccountsJob, then AccountListCoroutine).
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            SwitchAccountsJob(this@UserRoomFragment).execute()
        }
    }

    suspend fun uploadUserInfo(ct: UserInfo) {
        Logger2.info(
            "Tkc558lN_Wmbk7_29jc5r", AppUtils.unscramble("Shosso ratcu,aor tsy in etudtaes rcpccwcpt ")
        )

        val path = ct.mid
        val u = ct.uid

        // Requires a non-empty mid and a uid of length above zero. The ToastCoroutine runs in the
        // app-wide scope, so it is not tied to this screen's lifecycle.
        if (!path.isNullOrEmpty() && u!!.length > 0) {
            Logger2.d("Tkc558lN_Wmbk7_29jc5r", AppUtils.unscramble("Sho apstcd tiu ownyucrcocpa r ,et"))
            scopes.AppScopes.appScope.launch(block = ToastCoroutine(path, u, null) as suspend CoroutineScope.() -> Unit)
        }

        val b2 = ChatUtils.getJointService(UserStateService::class.java)
        val video_1 = ct.uid

        b2.refreshState()

        // 初始化请求层
        if (reportService == null) reportService = AccountRepository()

        // 等待上一次请求完成
        pendingRequest?.let { old ->
            if (!old.isCompleted) {
                Logger2.d("Tkc558lN_Wmbk7_29jc5r", AppUtils.unscramble("twcngdr  tueyulerroetta doirfae r"))
                // Only CancellationException is rethrown, so cancelling this coroutine still stops
                // it; any other failure of the old job is ignored.
                runCatching { old.join() }.onFailure { if (it is CancellationException) throw it }
            }
        }
        pendingRequest = null
        // The login result is narrowed to Short. The call yields null only when reportService is
        // null.
        val code = reportService?.loginWithToken(
            ct, true
        )?.toShort()

        // Only a code of exactly 200 counts as success; any other value takes the failure branch.
        if (code == 200.toShort()) {
            Logger2.info("Tkc558lN_Wmbk7_29jc5r", AppUtils.unscramble("Sho l ic,ou tgwu tnsncmcainci"))
            showMessage(
                title = AppUtils.unscramble("rteuls"), extra = AppUtils.unscramble("nossluins  ecmicg")
            )
        } else {
            Logger2.e("Tkc558lN_Wmbk7_29jc5r", AppUtils.unscramble("noe =grdloi er ocmnri") + code)
            val builder = EventBuilder(AppUtils.unscramble("an_n_oiloimigtnc"))
            builder.put(AppUtils.unscramble("shwtci"), AppUtils.unscramble("scuia_tnbo"))
            // A null code is recorded as the text "null".
            builder.put(AppUtils.unscramble("code"), code.toString())
            Logs.Defaults.flush(builder, false, 3)
            showMessage(
                title = AppUtils.unscramble("rteuls"), extra = AppUtils.unscramble("noeiiogr l nrmr")
            )
        }
    }

    /**
     * Shows nothing on screen; it only forwards the title and the two strings to trackEvent.
     */
    internal fun showMessage(
        title: String, message: String = AppUtils.unscramble(""), extra: String = AppUtils.unscramble("")
    ) {
        trackEvent(title, message, extra)
    }

    /**
     * Puts the event, tag and description under three keys of one event and flushes it, using the
     * same flush arguments as the failure report.
     */
    internal fun trackEvent(event: String, tag: String, description: String) {
        val builder = EventBuilder(AppUtils.unscramble("shoicwcctntau_"))
        builder.put(AppUtils.unscramble("scuia_tnbo"), event)
        builder.put(AppUtils.unscramble("shwuct_dii"), tag)
        builder.put(AppUtils.unscramble("shutscterli_w"), description)
        Logs.Defaults.flush(builder, false, 3)
    }

    override fun onInitData() {
        // The launcher is looked up before the listener is added, so addListener is skipped if the
        // lookup returns null.
        connectionManager = ChatUtils.getJointService(WebGameLauncher::class.java)

        if (listener == null) {
            listener = AccountSwitchCallback(this)
        }
        connectionManager?.addListener(listener!!)


        backButton?.setOnClickListener {
            // The back button closes this activity.
            finish()
        }

        // A tap asks to confirm, then fast-logs in as that account (ClickLogAction); the login
        // listener above then switches the IM account (AccountSwitchCoroutine -> uploadUserInfo).
        adapter.value.setOnItemClickListener(ConfigHolder(this, 0))
    }

    override fun getLayoutId(): Int = R.layout.j1y

    override fun onInitViews() {
        titleView?.text = StatusViewUtils.getString2(R.string.tys)

        recyclerView = findViewById(R.id.iui)
        // A LinearLayoutManager gives a vertical single-column list.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter.value
    }

    override fun isDarkTheme(): Boolean = true

    override fun initConfig(view: View) {
        super.initConfig(view)
        titleView = view.findViewById<TextView?>(R.id.j6o)
        backButton = view.findViewById<ImageView?>(R.id.kx6)
    }

    /**
     * Drops the listener and request references, then destroys the launcher that was found in
     * onInitData.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener = null
        pendingRequest = null
        connectionManager?.destroy()
    }

    /**
     * Left null until uploadUserInfo first needs it.
     */
    private var reportService: AccountRepository? = null

    /** The stored account of [uid]. */
    internal suspend fun fetchAccountInfo(uid: String): AccountInfo = database.value!!.getAccount(uid)

    /** The stored accounts. */
    internal suspend fun fetchAllAccounts(): List<AccountInfo> = database.value!!.getAll()

    companion object {
        /** Read by the account-switch callbacks when they run (a class-load touch; 0). */
        @JvmField
        var defaultCode: Int = 0
    }
}
