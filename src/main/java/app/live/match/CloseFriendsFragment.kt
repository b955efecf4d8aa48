/*
 * Decides whether to show a close-friends introduction dialog, and hosts that dialog.
 * showIfEligible checks the user's eligibility and a stored next-allowed time in seconds. It then
 * fetches popup config on the IO dispatcher, checks eligibility again, and passes the result to
 * ShowPopupContinuation on the main thread. That class creates this fragment and stores the next
 * allowed time. Once shown, the fragment renders promoDialogHost in a ComposeView and reports an
 * event through EventReporter. It also wraps its dismiss callback so that another event is
 * reported.
 */
package app.live.match

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.data.UserSession
import app.util3.AppUtils
import app.fragment.args.NullableFragmentArg
import app.events4.EventReporter
import app.config3.DefaultConfig
import functions.CombinedAction
import app.protocol.PopupType
import app.config4.ConfigHolder
import scopes.AppScopes
import ftp.AppThemeProvider as AppTheme
import kotlinx.coroutines.CoroutineScope
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloseFriendsFragment : BaseDialogFragment() {
    var dismissed = false
    companion object{
        /**
         * Must be called from a coroutine. It returns without fetching when the user is ineligible
         * or the stored time has not yet passed.
         */
        suspend fun showIfEligible(
            manager: FragmentManager,
            source: String,
        ) {
            if (!canShowPopup()) return
            // Seconds, matching the value ShowPopupContinuation stores.
            val nowSeconds = System.currentTimeMillis() / 1000
            // With nothing stored this defaults to 0, which lies inside 0..nowSeconds, so the
            // first call goes ahead. A stored 4600 with now at 4000 falls outside the range and
            // returns early, as does any negative value.
            val lastShowTime = DefaultConfig.store.getLong(
                AppUtils.unscramble("nc_nn_ntedicxf_serldsn_ssoooeleei"), 0L
            )
            // The stored value is the earliest time (in seconds) at which the popup may show again
            if (lastShowTime !in 0..nowSeconds) return
            withContext(Dispatchers.IO) {
                val result =
                    ConfigHolder.config.fetchPopup(PopupType.POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE)
                // After the fetch, eligibility is checked again so that a session change during
                // the request drops the result: nothing is shown and no next time is stored.
                if (!canShowPopup()) return@withContext
                // The continuation shows a fragment through the FragmentManager, so it runs on the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    ShowPopupContinuation(result, manager, source).start()
                }
            }
        }
        /**
         * Returns false when the session has no user properties, when the user is an admin, or
         * when any of the three AppUtils flags is set.
         */
        fun canShowPopup(): Boolean {
            val userInfo: UserInfo =
                UserSession.getUserProperties() ?: return false
            return !(userInfo.isAdmin || AppUtils.isHideSocialElements() || AppUtils.isFirstReview()
                    || AppUtils.isVideoPicReviewer())
        }
    }


    /**
     * ShowPopupContinuation sets both arguments before show: tagArg gets the popup's deeplink and
     * sourceArg gets the caller's source.
     */
    var tagArg: String? by NullableFragmentArg(String::class.java, null)
    var sourceArg: String? by NullableFragmentArg(String::class.java, null)

    /**
     * The window wraps its content in both dimensions and is centred by getGravity.
     */
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Width matches the parent, while height follows the composed content.
        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        composeView.setContent {
            AppTheme {
                // promoDialogHost receives this fragment and the view. The trailing () calls its
                // result inside the theme.
                promoDialogHost(dialog = this@CloseFriendsFragment,
                    composeView = composeView)()
            }
        }

        return composeView
    }

    override fun initViews() {
        // Launched in AppScopes.appScope rather than a fragment scope, so it is not tied to this
        // dialog's lifecycle.
        // PopupIntroCoroutine tells the server that the close-friends popup was shown.
        @Suppress("UNCHECKED_CAST")
        AppScopes.appScope.launch(block = PopupIntroCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        // When sourceArg is null, the unscrambled empty string is passed in its place.
        EventReporter.reportMediaAudio(
            AppUtils.unscramble("show"),
            AppUtils.unscramble(""),
            sourceArg ?: AppUtils.unscramble("")
        )
        // The previous callback is captured and handed to CombinedAction together with the new
        // block, instead of being overwritten.
        val original = dismissCallback
        dismissCallback = CombinedAction(original) {
            if (!dismissed) {
                EventReporter.reportMediaAudio(
                    AppUtils.unscramble("clcki"),
                    AppUtils.unscramble("clseo"),
                    sourceArg ?: AppUtils.unscramble("")
                )
            }
        }
    }
}
