/*
 * Holds one offline resource entry: id, update time, md5, url, cache status, type and local file
 * path, plus web-matching and redirect settings.
 */
package com.normetra.lib.offline_resource.model

import util.AppUtils

data class ResourceInfo(
    var id: String?,
    var uTimes: Long,
    var md5: String?,
    var url: String?,
    var cacheStatus: CacheStatus?,
    var type: Int,
    var filePath: String?,
    var web: String? = AppUtils.unscramble(""),
    var webMatchRule: Int = 0,
    var isRedirect: Int = 0,
    var subtype: String? = AppUtils.unscramble("")
)
