/*
 * Turns the auth service logout into a suspending call. awaitLogout suspends until LogoutCallback,
 * once given the auth service, starts the logout and hands its result to the continuation.
 */
package app.chat.msg

import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.util.RequestCallbackExtKt
import com.netease.nimlib.sdk.auth.AuthService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class NimLogoutCoroutine {
    suspend fun awaitLogout() = suspendCancellableCoroutine<Unit> { cont ->
        NimHelper.withAuthService(LogoutCallback(cont));
    }

    private class LogoutCallback(private val cont: CancellableContinuation<Unit>) : (AuthService) -> Unit {
        override fun invoke(authService: AuthService) {
            // awaitUnit resumes cont from the logout request's outcome.
            RequestCallbackExtKt.awaitUnit(authService.logout(3000L), cont);
        }
    }
}
