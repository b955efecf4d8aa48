package com.normetra.app.live.lib_commons.model

/**
 * The server's list of fake-call video addresses; VideoListPrefetcher hands a non-empty list to the
 * cache (LogUploadTask).
 */
data class FakeVideoData(
    val videoList: List<String>? = null
)
