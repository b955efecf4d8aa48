/*
 * Tracks the mutable playback flags and the current position for one video. reset returns each
 * field to its constructor default, so the same instance can be reused.
 */
package com.normetra.app.live.lib_commons.model.video

import java.io.Serializable

data class VideoPlayState(
    var isPlaying: Boolean = false,
    var isPlayError: Boolean = false,

    var mHasPlayEnd: Boolean = false,
    var mHasRenderSuccess: Boolean = false,

    var curPosition: Int = 0,
) : Serializable {

    fun reset() {
        isPlaying = false
        isPlayError = false
        mHasPlayEnd = false
        mHasRenderSuccess = false
        curPosition = 0
    }

    /**
     * Compares all five fields, which is the same set a data class compares on its own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayState) return false
        if (this.isPlaying != other.isPlaying) return false
        if (this.isPlayError != other.isPlayError) return false
        if (this.mHasPlayEnd != other.mHasPlayEnd) return false
        if (this.mHasRenderSuccess != other.mHasRenderSuccess) return false
        if (this.curPosition != other.curPosition) return false
        return true
    }

    /**
     * Folds the five field hashes with a multiplier of 31 in declaration order. Because every
     * field is a var, the hash follows the current values and changes whenever a field is changed.
     */
    override fun hashCode(): Int {
        var result = isPlaying.hashCode()
        result = 31 * result + isPlayError.hashCode()
        result = 31 * result + mHasPlayEnd.hashCode()
        result = 31 * result + mHasRenderSuccess.hashCode()
        result = 31 * result + curPosition.hashCode()
        return result
    }
}
