package com.normetra.app.live.lib_commons.model

/**
 * One daily task of UserDailyTaskModel: how much has been collected towards its target.
 */
data class DailyTaskModel(
    var collect: Int = 0,
    var target: Int = 0,
)
