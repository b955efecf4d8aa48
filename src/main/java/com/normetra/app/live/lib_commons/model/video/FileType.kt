package com.normetra.app.live.lib_commons.model.video

/** A media file's format: its MIME type, format name and file suffix (VideoType). */
interface FileType {
    fun suffix(): String

    fun mineType(): String

    fun format(): String
}
