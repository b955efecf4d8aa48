package app.live.call2

import kotlinx.coroutines.CoroutineScope
import viewutil.ViewUtils

/** Run when the call's state notice arrives: the caller's avatar shows until a pay success hides it. */
internal class CallStateTask(private val fragment: CallTimerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ViewUtils.visible(fragment.avatarView)
    }
}
