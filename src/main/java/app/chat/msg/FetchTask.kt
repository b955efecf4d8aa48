package app.chat.msg

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The body that AppInit.launchSessionQuery launches in the app scope: the logout for cause (the tag
 * its callers pass, logged as the logout's cause), as the logout button and the delete-account
 * observer run LogoutTask; listener is told the outcome and may be null. completion is the
 * lambda's continuation slot, which the launch supplies instead.
 */
class FetchTask(
    private val cause: String,
    private val listener: LoadResult?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val body: suspend (CoroutineScope) -> Unit = { scope -> LogoutTask(cause, listener).run(scope) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, continuation as Continuation<Unit>)
}
