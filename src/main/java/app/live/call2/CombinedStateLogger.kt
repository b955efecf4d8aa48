package app.live.call2

import pay.LongFieldAppender
import util.AppLog
import util.StringDecoder

// Logs both flow values and folds them, with the ready flag, into one visibility flag.
internal fun combineStateLogger(cameraOff: Boolean, hasWindowFocus: Boolean, canVideoWork: Boolean): Boolean {
    AppLog.d(
        StringDecoder.decode("PtmoeoliotBtrRmnleMnvtrotaCoreBroo"),
        LongFieldAppender.append("mgssa:ee", StringBuilder(), cameraOff, ",c eitk:sr", hasWindowFocus)
    )
    // A true cameraOff always yields true; otherwise focus and the ready flag must both hold, e.g.
    // (false, true, false) gives false.
    return if (cameraOff) cameraOff else hasWindowFocus && canVideoWork
}
