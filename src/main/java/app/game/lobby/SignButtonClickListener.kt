/*
 * Handles a tap on the sign-in dialog's sign button. When the view model allows signing in, it
 * hides a visible sign-in guide, shows a loading dialog, runs the sign-in in the view model's
 * coroutine scope and records a tap event. Otherwise, when social elements are not hidden and the
 * activity is alive, it checks whether notifications are enabled. If they are not, it adds or
 * removes the notification guide dialog. It then dismisses the sign-in dialog.
 */
package app.game.lobby

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.util3.AppUtils
import app.util3.Logger2
import app.ui2.ViewHelper
import com.normetra.app.live.helpers.LogHelper
import kotlinx.coroutines.launch

class SignButtonClickListener(
    private val fragment: SignInDialog
) : Function1<View, Unit> {
    override fun invoke(p0: View) {
        val viewModel = fragment.viewModel

        if (viewModel.canSignIn()) {
            // Only a guide still on screen is stopped, hidden and asked to run its follow-up
            // callback; a guide that is GONE or absent is left alone.
            fragment.signInGuide?.let { guide ->
                if (guide.visibility != View.GONE) {
                    guide.stopGuide()
                    ViewHelper.hide(guide)
                    guide.getConsumeRankUsers?.invoke()
                }
            }

            val activity = fragment.activity
            // The sign-in call needs the activity, so a detached fragment skips both the loading
            // dialog and the sign-in, though the tap event below is still tracked.
            if (activity != null) {
                fragment.getDialogInstance()?.show()
                val source = fragment.sourceArg.value ?: AppUtils.unscramble("")
                // The dialog reference is taken before launching, so the dismiss after signIn
                // returns acts on this reference even though the coroutine finishes later.
                val loadingDialog = fragment.getDialogInstance()
                viewModel.viewModelScope.launch {
                    viewModel.signIn(activity, source)
                    loadingDialog?.dismiss()
                }
            }
            fragment.trackEvent(AppUtils.unscramble("tpa"))
        } else {
            if (!AppUtils.shouldHideSocialElements()) {
                val activity = fragment.activity
                // A finishing or destroyed activity must not receive fragment transactions, so no
                // guide is shown in that case.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    var isDialogShown: Fragment? = null
                    // The guide is offered only when the app's notifications are turned off; with
                    // them on, the branch goes straight to dismissing.
                    val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    val logTag = AppUtils.unscramble("NiodliiegaionatoucfGitD")
                    LogHelper.logFlag("si taEewgiiboiinhstdooDf=cllaaonN", StringBuilder(), enabled, Logger2, logTag)
                    if (!enabled) {
                        // The tag lookup makes this a toggle: an attached guide is removed,
                        // otherwise a new one is added. Committing with state loss allowed keeps
                        // the commit from throwing if the activity has already saved its state.
                        isDialogShown = activity.supportFragmentManager.beginTransaction().let { transaction ->
                            val tag = AppUtils.unscramble("NiodliiegaionatoucfGitD")
                            var fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                            if (fragment != null) {
                                transaction.remove(fragment)
                            } else {
                                fragment = NotificationGuideDialog()
                                transaction.add(fragment, tag)
                            }
                            transaction.commitAllowingStateLoss()
                            fragment
                        }
                    }
                    if (isDialogShown is NotificationGuideDialog) {
                        val guideDialog = isDialogShown
                    }
                }
            }
            // Runs whenever signing in is not allowed, whether or not the guide was shown.
            fragment.dismiss()
        }
    }
}
