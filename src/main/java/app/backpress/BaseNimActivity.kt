/*
 * Hosts one fragment supplied by subclasses and shows it only once the NIM SDK gate reports ready.
 * onCreate first registers a back-press handler. It then either shows the fragment at once or
 * queues showFragment with NimManager until the SDK is ready. Last, it marks the window secure
 * when the social feature is off.
 */
package app.backpress

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.base.BaseActivity
import app.call2.NimManager
import app.chat.session2.CallSession
import app.util3.AppUtils
import app.util3.SocialGate
import com.netease.nim.base.common.NimSdkInitGate

abstract class BaseNimActivity : BaseActivity() {

    /**
     * Set by showFragment before the transaction, so reading it before showFragment has run
     * throws.
     */
    internal lateinit var fragmentSpec: CallSession

    abstract fun getFragmentSpec(): CallSession

    companion object {
        @JvmStatic
        fun showFragment(host: BaseNimActivity) {
            val spec = host.getFragmentSpec()
            host.fragmentSpec = spec
            val fm = host.supportFragmentManager
            fm.beginTransaction().run {
                // The spec replaces whatever sits in its own container view. Committing with state
                // loss allowed lets this run from the deferred callback even after state is saved,
                // and any exception from the commit is dropped.
                replace(spec.containerId, spec, null)
                try {
                    commitAllowingStateLoss()
                } catch (_: Exception) {
                }
            }
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
        intent.getStringExtra(AppUtils.unscramble("anutcoc"))
        if (NimSdkInitGate.INSTANCE.isReady()) {
            showFragment(this)
        } else {
            NimManager.runWhenSdkReady {
                // The SDK may become ready after the user has left, so a finishing or destroyed
                // activity never shows the fragment.
                if (!isFinishing && !isDestroyed) {
                    showFragment(this@BaseNimActivity)
                }
            }
        }
        if (!SocialGate.isFeatureEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
