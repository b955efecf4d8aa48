/*
 * Gson envelope pairing an event name with an optional payload of any type.
 */
package service

import com.google.gson.annotations.SerializedName

data class WebEvent<T>(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    private val data: T?,
)
