package com.normetra.app.live.lib_commons.model.video

import android.net.Uri

/** A picked media file: where it lies and what kind of file it is (VideoInfo). */
interface FileInfo {
    fun fileType(): FileType

    fun uri(): Uri
}
