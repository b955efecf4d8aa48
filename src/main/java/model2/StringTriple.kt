package model2

import app.util3.AppUtils

/**
 * Generic triple container for type-safe triplets of values.
 */
data class StringTriple(
    val snapchatData: String?, val instagramData: String?, val tiktokData: String?
) {
    /**
     * All three fields may be null, and a null prints as "null".
     */
    override fun toString(): String =
        AppUtils.unscramble("Neh(aevDioianaslCstga=draCt") + snapchatData + ",padr Pm=huitD" + instagramData + ",soa=Irchf n" + tiktokData + ")"
}
