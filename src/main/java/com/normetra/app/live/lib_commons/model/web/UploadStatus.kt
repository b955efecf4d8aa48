package com.normetra.app.live.lib_commons.model.web

import com.normetra.app.live.lib_commons.model.ContentAttach
import strings.StringScrambler

/**
 * 图片、视频上传结果
 */

data class UploadStatus(
    /**
     * 是否成功
     */
    var isSuccess: Boolean = true,
    var msg: String = StringScrambler.unscramble(""),

    /**
     * @see ContentAttach
     */
    var attach: ContentAttach? = null,
    var fileMd5: String? =null
)
