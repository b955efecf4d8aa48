/*
 * Holds one item id read from the JSON key item_id as an ApiResult with a Void payload, and
 * compares and hashes by that id alone.
 */
package com.normetra.app.live.lib_commons.model

import app.api.ApiResult
import com.google.gson.annotations.SerializedName
import strings.StringDecoder

data class ItemIdEntity(@SerializedName(value = "item_id") val itemId: String?) : ApiResult<Void>() {
    override fun toString(): String = StringDecoder.decode("Idtetni=tmItEd(yImie") + itemId + ')'

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemIdEntity) return false

        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0.
        return itemId?.hashCode() ?: 0
    }
}
