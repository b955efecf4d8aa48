package handlers

import app.bridge4.UserProfile
import app.chat.compose.ChatUtils
import app.login.phone.LoginActivity
import android.text.TextUtils
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

/**
 * A login tap made while deferred login is on and no user id is stored yet (LoginActivity.onClick,
 * which shows the loading dialog first): waits until the account service has a user id, at most
 * WAIT_MS, then closes the loading dialog and runs the tap's login path (handleClick) once; handled
 * records that it ran.
 */
class DeferredLoginTask(
    private val activity: LoginActivity,
    private val handled: Ref.BooleanRef,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withTimeoutOrNull(WAIT_MS) {
            while (TextUtils.isEmpty(ChatUtils.get(UserProfile::class.java).getUserId())) {
                delay(POLL_MS)
            }
        }
        withContext(Dispatchers.Main) {
            if (handled.element) return@withContext
            handled.element = true
            if (activity.getLoadingDialog().isShowing) activity.getLoadingDialog().dismiss()
            activity.handleClick(view)
        }
    }

    private companion object {
        const val WAIT_MS = 3000L
        const val POLL_MS = 200L
    }
}
