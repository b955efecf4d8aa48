package app.chat.session2

import app.settings2.PrefStore
import app.util3.AppUtils
import com.normetra.app.live.internal.dialog.ReplyRemindDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Readies the reply reminder when a chat opens (ChatFragment.initViews, for the chats it may show
 * in): the running reminder count that sendMessage stores is read back, so the reminder stops once
 * its limit is reached across screens and starts. (The continuation parameter is that of the
 * coroutine form the caller uses.)
 */
class ReplyHintTask(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = PrefStore.prefs.getInt(AppUtils.unscramble("r_oma_lryuhcnpne"), 0)
        if (stored > ReplyRemindDialog.remindCount) ReplyRemindDialog.remindCount = stored
    }
}
