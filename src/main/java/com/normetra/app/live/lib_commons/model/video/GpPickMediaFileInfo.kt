package com.normetra.app.live.lib_commons.model.video

import android.net.Uri

/** A file that the system photo picker hands over, read through its content uri (VideoInfo). */
interface GpPickMediaFileInfo {
    fun contentUri(): Uri
}
