/*
 * Holds a map from string keys to Boolean flags; it is null until set.
 */
package com.normetra.lib.offline_resource.model

data class MigrateInfo(
    var migrateMap: Map<String, Boolean>? = null
)
