/*
 * Wraps the optional lazy-load setting read from the app configuration JSON.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AppConfigModel(
    @SerializedName("lazy_load")
    var lazyLoad: LazyLoad? = null
)
