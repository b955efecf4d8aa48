package com.opensource.svgaplayer

import app.util3.AppUtils

/**
 * Runs as a plain () -> Unit, so it can be passed anywhere a function value is expected; each run
 * logs, then hands off the entity.
 */
class DecodeAction(
    val owner: SVGAParser,
    val videoEntity: SVGAVideoEntity,
    val dataCallback: SVGAParser.SVGAParserCallback,
    val cacheKey: String,
) : () -> Unit {
    override fun invoke() {
        AppUtils.logInfo(AppUtils.decode("SaVsPArrGe"), AppUtils.decode("Sin ausdiesVop GtrstceeEeprcVyA"))

        SVGAParser.counter

        // Hands the decoded entity and its cache key to the callback
        SVGAParser.invokeCallback(dataCallback, videoEntity, cacheKey)
    }
}
