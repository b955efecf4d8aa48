/*
 * Returns the result of AnchorConfigHelper.fetchConfig for two encoded arguments, unchanged.
 */
package app.util3

import app.anchor.util.AnchorConfigHelper

object ServiceNameReader: ()->Any? {
    override fun invoke(): Any? {
        return AnchorConfigHelper.fetchConfig(StringDecoder.decode("aip_up"), StringDecoder.decode("faqebe_utcesnn_u"))
    }

}
