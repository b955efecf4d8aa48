/*
 * Serializable container for nullable delete entries and a mutable list of projects.
 */
package com.normetra.lib.offline_resource.model

import java.io.Serializable

data class SSRConfig(
    var deletes: List<String>? = null,
    var projects: MutableList<SSRProject>? = null
) : Serializable
