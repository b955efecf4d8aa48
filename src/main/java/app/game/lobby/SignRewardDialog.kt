/*
 * A centered, wrap-content dialog that shows the rewards from a sign-in. Launcher.show packs the
 * reward data, source and kind into the arguments, and the lazy properties read them back on first
 * use. initViews fills the list, triggers an effect per reward type, schedules a three-second auto
 * close and logs a show event. onDestroy cancels that pending close and logs a close event. Both
 * events pass through logEvent, which reports nothing when kind is task.
 */
package app.game.lobby

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.lib_commons.model.signin.SignRewardData
import com.opensource.svgaplayer.SVGAImageView
import app.adapter.signin.SignInRewardAdapter
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.call.state.UserOnlineStatusInfo
import app.data.CoinSync
import app.data.UserSession
import app.decor.SpacingItemDecoration
import app.events5.EventBus
import app.log.Reporter
import app.storage.UiUtils
import app.util3.AppUtils
import events.BooleanProvider

class SignRewardDialog : BaseDialogFragment() {
    lateinit var recyclerView: RecyclerView
    /**
     * Read lazily, so the arguments must be set before first access; a missing value or a value of
     * another type yields null.
     */
    private val rewardData by lazy {
        arguments?.getParcelable<Parcelable>(AppUtils.unscramble("rda_wtaerda")) as? SignRewardData
    }
    private val source by lazy {
        // Bundle.getString with a default returns that default for a missing key or a stored null,
        // so this is null only when there are no arguments.
        arguments?.getString(AppUtils.unscramble("rdm_worerfa"), AppUtils.unscramble(""))
    }
    private val kind by lazy {
        arguments?.getString(AppUtils.unscramble("rde_wpyerta"), AppUtils.unscramble(""))
    }
    private val adapter by lazy { SignInRewardAdapter() }
    /** The timed close; state loss is allowed, as the app may be in the background by then. */
    private val autoDismiss = Runnable { dismissAllowingStateLoss() }
    /**
     * Bound to the main looper, so the timed close runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_MODE = 0
    }

    object Launcher {
        @JvmStatic
        fun show(activity: FragmentActivity?, data: SignRewardData?, source: String?, kind: String?) {
            // Returns without any transaction when there is no live activity to host the dialog.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            activity.supportFragmentManager.beginTransaction().apply {
                val tag = AppUtils.unscramble("RdmorDeagialawliC")
                val existingFragment = activity.supportFragmentManager.findFragmentByTag(tag)
                // An already attached dialog is removed instead of being shown twice
                if (existingFragment != null) {
                    remove(existingFragment)
                } else {
                    val fragment = SignRewardDialog().apply {
                        val b = Bundle()
                        b.putParcelable(AppUtils.unscramble("rda_wtaerda"), data)
                        b.putString(AppUtils.unscramble("rdm_worerfa"), source)
                        b.putString(AppUtils.unscramble("rde_wpyerta"), kind)
                        arguments = b
                    }
                    add(fragment, tag)
                }
            }.commitAllowingStateLoss()
        }
    }

    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutResId(): Int {
        return R.layout.p4z
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback keeps a pending timed close from running on a destroyed dialog.
        mainHandler.removeCallbacks(autoDismiss)
        // Logged from onDestroy, so a manual close and the timed close both produce this event.
        logEvent(AppUtils.unscramble("clseo"))
    }

    override fun initViews() {
        val rootView = contentView
        if (rootView != null) {
            recyclerView = rootView.findViewById(R.id.knh)
            val giftView = rootView.findViewById<SVGAImageView>(R.id.ipc)
        }
        rewardData?.let { data ->
            adapter.submitList(data.rewards)
            // Inside apply, a plain adapter would name the RecyclerView's own property, so the
            // labelled this reaches the dialog's adapter.
            recyclerView.apply {
                // Both 6 dp spacing values are converted to pixels for the current screen density.
                addItemDecoration(SpacingItemDecoration(UiUtils.dpToPxInt(6), UiUtils.dpToPxInt(6), 0, 0, 0, 1))
                adapter = this@SignRewardDialog.adapter
            }
        }
        // Each reward's type selects one side effect. Types that match none of the three cases are
        // ignored, and a null reward list skips the loop.
        rewardData?.rewards?.forEach { reward ->
            when (reward.type) {
                AppUtils.unscramble("fcedrr_ae") -> EventBus.post(UserOnlineStatusInfo())
                AppUtils.unscramble("vpi") -> EventBus.post(BooleanProvider())
                AppUtils.unscramble("coin") -> CoinSync.CoinSyncActions.cancelSync()
            }
        }
        // Closes itself after three seconds, unless it was destroyed first
        mainHandler.postDelayed(autoDismiss, 3000)
        logEvent(AppUtils.unscramble("show"))
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    fun logEvent(e: String) {
        // A dialog launched with kind equal to task sends no analytics at all, neither the show
        // event nor the close event.
        if (kind == "task") {
            return
        }
        // This fallback applies only when source is null, which happens when the dialog has no
        // arguments.
        val fromSource = source ?: AppUtils.unscramble("oacnptna_oiliepp")
        val level = UserSession.getUserLevel().toString()
        val event = EventBuilder(AppUtils.unscramble("siwgrie_drn_an"))
        // The passed event name goes under one key and the source under from; the user level is
        // then added as a string before reporting.
        EventParams.putTwoEntries("e_otncneaivt", event, e, "from", fromSource)
        event.putParam(AppUtils.unscramble("ulsv_relee"), level)
        Reporter.Defaults.report(event, false, 3)
    }
}
