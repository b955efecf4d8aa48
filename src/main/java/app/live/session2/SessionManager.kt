/*
 * Implements WebGameLauncher by forwarding listener registration to the shared AccountSyncManager
 * singleton, preparing storage, config and the Facebook SDK in show, and starting LoginActivity in
 * open. The two saved fields are the only state held here: show fills them from one config section
 * and copies them into KvStore. pause and destroy both empty the singleton's listener collection,
 * so any listener added earlier must be added again after either call.
 */
package app.live.session2

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.login.phone.LoginActivity
import app.base2.StoragePaths
import game.bridge.LoginListener
import game.bridge.WebGameLauncher
import app.anchor.util.AnchorConfigHelper
import app.login.view.Constants2
import com.facebook.FacebookSdk
import kotlin.jvm.internal.kg_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import loginconfig.LoginConfig
import app.auth2.FacebookInitListener
import app.storage.KvStore
import app.auth2.AccountSyncManager
import app.util3.AppUtils
import app.util3.Logger2

class SessionManager : WebGameLauncher {
    /**
     * Both fields start as AppUtils.unscramble of an empty string and are replaced on every show
     * call.
     */
    var savedUserId: String? = AppUtils.unscramble("")
    var savedUserName: String? = AppUtils.unscramble("")

    override fun addListener(listener: LoginListener) {
        // 添加登录监听器
        AccountSyncManager.SingletonHolder.instance.addListener(listener)
    }

    /**
     * A null listener is ignored, and removal is also skipped when the singleton's listeners
     * collection is null.
     */
    override fun removeListener(listener: LoginListener?) {
        // 移除登录监听器
        listener?.let {
            AccountSyncManager.SingletonHolder.instance.listeners?.remove(listener)
        }
    }

    override fun show(context: Context?, isDebug: Boolean) {
        StoragePaths.initialize(context, isDebug)
        // Both values come from the same config section, and the second argument to getString is a
        // kg_2 value passed as the default.
        savedUserId = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("l__incopgeifngyot"))
            .getString(AppUtils.unscramble("fodoci_abke"), kg_2.mJ().bD())
        savedUserName = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("l__incopgeifngyot"))
            .getString(AppUtils.unscramble("fooc_atbneekko"), kg_2.mJ().y())
        // Each value is stored in KvStore under the same key it was read with.
        KvStore.putValue(savedUserId!!, AppUtils.unscramble("fodoci_abke"))
        KvStore.putValue(savedUserName!!, AppUtils.unscramble("fooc_atbneekko"))
        // The login config reads the same config section, so it is read again here.
        LoginConfig.getInstance().refresh()
        // TextUtils.isEmpty is true for both null and "", so the SDK is only touched when an id
        // was found.
        if (!TextUtils.isEmpty(savedUserId)) {
            FacebookSdk.setApplicationId(savedUserId!!)
            FacebookSdk.setClientToken(savedUserName)
            // Initialization runs on the Default dispatcher, so show returns before it finishes. A
            // null context still logs but skips sdkInitialize, though the id and token are already
            // set.
            GlobalScope.launch(Dispatchers.Default) {
                Logger2.d(AppUtils.unscramble("GsriegcerUvMmareeS"),
                    AppUtils.unscramble("ifodatbktcsnoter a ksi "))
                if (context != null) {
                    FacebookSdk.sdkInitialize(context.applicationContext, FacebookInitListener())
                }
            }
        }
    }

    /**
     * This clears every listener in the singleton, including ones registered by other callers, and
     * destroy does exactly the same.
     */
    override fun pause() {
        AccountSyncManager.SingletonHolder.instance.listeners?.clear()
    }

    override fun destroy() {
        AccountSyncManager.SingletonHolder.instance.listeners?.clear()
    }

    /**
     * A null activity does nothing. label is written to the global Constants2.EMPTY and also sent
     * as an extra, and mode is sent as an Int extra.
     */
    override fun open(activity: AppCompatActivity?, label: String?, mode: Int, clearTop: Boolean) {
        if (activity != null) {
            val debug = StoragePaths.isDebug
            Constants2.EMPTY = label
            val intent = Intent(activity, LoginActivity::class.java).apply {
                putExtra(AppUtils.unscramble("deugb"), debug)
                putExtra(AppUtils.unscramble("bpio_dhenn"), false)
                putExtra(AppUtils.unscramble("ssopih_kw"), false)
                putExtra(AppUtils.unscramble("from"), label)
                putExtra(AppUtils.unscramble("toenk"), AppUtils.unscramble(""))
                putExtra(AppUtils.unscramble("dereer_dertp_oteiegl"), mode)
                // With this flag, an existing LoginActivity in the task is brought to the top and
                // the activities above it are finished, rather than a second copy being stacked.
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            activity.startActivity(intent)
            // Passing 0, 0 turns off the enter and exit animations for this start.
            activity.overridePendingTransition(0, 0)
        }
    }

}
