/*
 * Drives the login and phone-bind screen by listening to AccountSyncManager events, turning them
 * into analytics events and view updates, and starting the bind request. showBindResult and
 * showCountry store the source, session id, mode and country that showError(phone) reads when it
 * fetches a recaptcha key and launches BindAccountJob. The listener is added in init and stays on
 * the singleton until onDestroy removes it and drops the activity and view.
 */
package app.login.view

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics4.AnalyticsReporter
import app.api.FormBodyHolder
import app.auth2.AccountSyncManager
import app.live.api.ApiService
import app.login.CountryLoader
import app.login.CountryLoader2
import app.mvp.AccountRepository
import app.network3.RemoteServiceFactory
import app.analytics.Analytics
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.Country
import com.normetra.app.live.lib_commons.model.RecaptchaModel
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.ext.model.ThirdInfo
import game.bridge.LoginListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginPresenter(activity: Activity?, loginView: LoginView) :
    AccountRepository(loginView), LoginEventListener {

    @JvmField
    var activity: Activity? = null
    private val verifier: CountryLoader?
    @JvmField
    var inProgress = false
    private var source: String? = null
    private var sessionId: String? = null
    private var registerMode = false
    private var country: Country? = null

    /**
     * Held in a field so that onDestroy can remove the same instance it registered.
     */
    private val listener = object : LoginListener() {
        override fun onUserInfo(code: Int, loginPage: Boolean, isBind: Boolean, info: UserInfo, msg: String?) {
            Logger.logWithTag(
                AppUtils.unscramble("LPngsoenreietr"),
                AppUtils.unscramble("oiictnOS LB-:nyn>re upgdo") + code + AppUtils.unscramble(",l:oini  gs") + loginPage
            )
            // Passes 1 as the event value; trackEvent records only codes 2 and 3, and those same
            // codes reset the view.
            trackEvent(this@LoginPresenter, code, msg, 1)
            if (code == 2 || code == 3) {
                (view as LoginView?)?.onReset()
            }
        }

        override fun onThirdPartyInfo(type: Int, isBind: Boolean, code: Int, message: String?, thirdInfo: ThirdInfo?, openId: String?) {
            val msg = message ?: AppUtils.unscramble("")
            Logger.logWithTag(
                AppUtils.unscramble("LPngsoenreietr"),
                AppUtils.unscramble("oiii :nd-eOayglnnpFot>LB r") + type + AppUtils.unscramble(",l:oini  gs") + isBind +
                    AppUtils.unscramble(",ts:s aut") + code + AppUtils.unscramble(",: sgm") + msg
            )
            // The null message is already replaced, so the task's message is not null here.
            val task = ThirdPartyResultTask(type, code, thirdInfo, loginView, msg, this@LoginPresenter, openId)
            app.support.Analytics.launch {
                task.run()
            }
        }
    }

    init {
        this.activity = activity
        AccountSyncManager.SingletonHolder.instance.addListener(listener)
        verifier = CountryLoader()
    }

    /**
     * Stores the flags for the next bind step. The phone argument is kept as sessionId, and the
     * country list loads on GlobalScope: the app config's, else the file that keeps the last one.
     */
    override fun showBindResult(message: String?, phone: String?, register: Boolean) {
        registerMode = register
        source = message
        sessionId = phone
        // verifier is assigned a CountryLoader in init, so this block runs on every call.
        verifier?.let { v ->
            val callback = CountryListCallback(this@LoginPresenter)
            GlobalScope.launch(block = CountryLoader2(v, callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun showCountry(ct: Country?) {
        country = ct
    }

    override fun checkPhoneValid(phone: String?): Boolean {
        // Null or empty fails before the !! is reached; "123" gives false and "1234" gives true.
        return !TextUtils.isEmpty(phone) && phone!!.length >= 4
    }

    override fun showError(phone: String) {
        if (!checkPhoneValid(phone)) return
        if (inProgress) return
        inProgress = true
        (activity as? AppCompatActivity)?.lifecycleScope?.launch {
            try {
                val tracker = Analytics.event(AppUtils.unscramble("p__enescqeudohoetr"))
                tracker.put(AppUtils.unscramble("scnee"), AppUtils.unscramble("c_octkesererh"))
                tracker.build()
                val service = RemoteServiceFactory.getService(ApiService::class.java, true, true)
                val result = service.requestRecaptcha(FormBodyHolder.emptyFormBody)
                if (result.isSuccess) {
                    val key = (result.data as RecaptchaModel).key
                    val recaptcha = (result.data as RecaptchaModel).recaptcha
                    // An empty key is treated as a failure: the flag is cleared and the generic
                    // error text is shown.
                    if (TextUtils.isEmpty(key)) {
                        inProgress = false
                        showError(this@LoginPresenter, AppUtils.unscramble(""))
                    } else {
                        // With no country chosen through showCountry, a fixed fallback code is
                        // used.
                        val mcc = country?.mcc ?: AppUtils.unscramble("+19")
                        // sessionId is read once here and handed to the job as it stands, so a
                        // later showBindResult does not change this request.
                        val currentSessionId = sessionId
                        (activity as? AppCompatActivity)?.lifecycleScope?.launch(
                            block = BindAccountJob(
                                mcc,
                                phone,
                                key,
                                this@LoginPresenter,
                                recaptcha,
                                currentSessionId,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    inProgress = false
                    showError(this@LoginPresenter, result.msg)
                }
            } catch (e: Exception) {
                inProgress = false
                Logger2.instance.e(AppUtils.unscramble("lPngsoenreietr"), e.message.toString())
                showError(this@LoginPresenter, AppUtils.unscramble(""))
            }
        }
        // Runs as soon as the coroutine is launched, before the request finishes; registerMode
        // picks which source is reported.
        if (registerMode) {
            AnalyticsReporter.reportFrom(AppUtils.unscramble("bpio_dhenn"))
        } else {
            AnalyticsReporter.reportFrom(AppUtils.unscramble("loing"))
        }
    }

    override fun onDestroy() {
        activity = null
        // listeners may be null, hence the safe call; removing the listener stops the singleton
        // from calling back into a destroyed screen.
        AccountSyncManager.SingletonHolder.instance.listeners?.remove(listener)
        // With view null, the later null-safe LoginView casts skip every UI call.
        view = null
    }

    companion object {
        /**
         * Codes 2 and 3 log different event names with the same three fields; any other code
         * records nothing.
         */
        fun trackEvent(presenter: LoginPresenter, code: Int, msg: String?, event: Int) {
            if (code == 2) {
                val source = presenter.source
                val tracker = Analytics.event(AppUtils.unscramble("fooc_albniekgo"))
                tracker.put(AppUtils.unscramble("from"), source ?: AppUtils.unscramble(""))
                tracker.put(AppUtils.unscramble("scnee"), msg ?: AppUtils.unscramble(""))
                tracker.put(AppUtils.unscramble("code"), event.toString())
                tracker.build()
            } else if (code == 3) {
                val source = presenter.source
                val tracker = Analytics.event(AppUtils.unscramble("geilnlgo_goo"))
                tracker.put(AppUtils.unscramble("from"), source ?: AppUtils.unscramble(""))
                tracker.put(AppUtils.unscramble("scnee"), msg ?: AppUtils.unscramble(""))
                tracker.put(AppUtils.unscramble("code"), event.toString())
                tracker.build()
            }
        }

        fun showError(presenter: LoginPresenter, msg: String?) {
            // A null or empty message becomes the R.string.tmm resource text; a cleared view makes
            // this a no-op.
            val text = if (msg.isNullOrEmpty()) AppResources.getAppString(R.string.tmm) else msg
            (presenter.view as LoginView?)?.onStatus(text)
        }
    }
}
