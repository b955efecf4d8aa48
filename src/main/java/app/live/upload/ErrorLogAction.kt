/*
 * Logs a failed network result: the callback argument is cast to NetException, and its code and
 * message are written with fixed labels through LogAppender to Logger2 under one tag.
 */
package app.live.upload

import com.normetra.lib.frame.network.model.NetException
import app.text.LogText
import app.util3.AppUtils
import app.util3.Logger2
import logging.LogAppender

object ErrorLogAction : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A null result or a non-NetException result makes this cast throw.
        val r = result as NetException
        val tag = AppUtils.unscramble("UnsoIrfMeV")
        val msg = StringBuilder()
        msg.append(AppUtils.unscramble("ieircnae vMr=coT:keordt i"))
        // The code goes into the builder first; LogAppender then appends the message and logs the
        // whole text.
        LogText.appendValue(msg, r.code, ",ae=emsgs")
        LogAppender.appendAndLog(msg, r.message, Logger2, tag)
    }
}
