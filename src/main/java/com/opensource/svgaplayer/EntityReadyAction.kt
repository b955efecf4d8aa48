/*
 * When invoked with no arguments, it logs an info message and then hands the callback, the parsed
 * entity and the key back to the loader's handleEntityReady.
 */
package com.opensource.svgaplayer

import app.util3.AppUtils

class EntityReadyAction(val loader: SVGAParser, val entity: SVGAVideoEntity, val callback: SVGAParser.SVGAParserCallback?, val key: String) : (() -> Unit) {
    override fun invoke() {
        AppUtils.logInfo(AppUtils.unscramble("SaVsPArrGe"),AppUtils.unscramble("Sin ausdiesVop GtrstceeEeprcVyA")
        )
        loader.handleEntityReady(callback, entity, key)
    }
}
