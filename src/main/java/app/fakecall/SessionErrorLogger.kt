/*
 * Forwards a throwable's message to ErrorDispatcher.dispatch with a fixed prefix builder, the
 * shared logger and a tag; a null throwable yields a null message.
 */
package app.fakecall

import app.util3.AppUtils
import app.util3.Logger2
import V2.ErrorDispatcher

/**
 * Logs a throwable's message under the session tag.
 */
object SessionErrorLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        ErrorDispatcher.dispatch(
            StringBuilder().append(AppUtils.unscramble("aeklcetFloelamce iJtC bayolvp")),
            throwable?.message,
            Logger2.instance,
            AppUtils.unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"),
        )
    }
}
