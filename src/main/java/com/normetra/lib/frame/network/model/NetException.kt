package com.normetra.lib.frame.network.model

/**
 * A failed API call: code is the HTTP status or the body's status, as text (LoginActivity matches it
 * against the server's codes), and the message is the HTTP reason or the body's msg, null when absent.
 */
class NetException(val code: String, message: String?) : Exception(message)
