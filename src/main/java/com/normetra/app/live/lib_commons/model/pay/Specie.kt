/*
 * Carries the specie_incr JSON value as a nullable string.
 */
package com.normetra.app.live.lib_commons.model.pay

import com.google.gson.annotations.SerializedName

data class Specie(
    @SerializedName("specie_incr")
    val specieIncr: String?
)
