/*
 * Pairs a payload of any type T with a success flag and a message.
 */
package com.normetra.app.live.lib_commons.model

data class ResponseWrapper<T> (
        val data : T,
        val isSuccess: Boolean,
        val msg: String
)
