/*
 * Describes one audio file plus its playback and selection state. Only the constructor values
 * decide equality, so the body fields can change freely without affecting set or list lookups.
 */
package com.normetra.app.live.lib_commons.model

/**
 * 音频文件实体类
 */
data class MusicInfo(val id: Long, val path: String?, val name: String?, val size: Long, val duration: Long, var invalid: Boolean = false) {
    var curPosition = 0
    var isPlaying = false
    var number = 0
    var select = false
    var tempSelect = false
    var curVolume = 30

    /**
     * Matches files by path, name and size only, ignoring id, duration and invalid.
     */
    fun commonInfo(info: MusicInfo): Boolean {
        if (path == info.path && name == info.name && size == info.size) {
            return true
        }
        return false
    }

    /**
     * indexOf relies on equals, so it finds any entry with the same constructor values, skips
     * nulls, and returns -1 when none matches.
     */
    fun index(list: MutableList<MusicInfo?>): Int {
        return list.indexOf(this)
    }

    /**
     * Clears only playback progress. Selection and volume are kept.
     */
    fun reset() {
        curPosition = 0
        isPlaying = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicInfo) return false

        if (id != other.id) return false
        if (path != other.path) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (duration != other.duration) return false
        if (invalid != other.invalid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + invalid.hashCode()
        return result
    }
}
