/*
 * Carries one download's outcome: success, file, code, message and errorCode.
 */
package app.download2

import java.io.File

data class DownloadResult(
    val success: Boolean,
    val file: File? = null,
    val code: Int = 0,
    val message: String? = null,
    val errorCode: Int = 0  // 1=本地文件已存在, 2=该文件正在下载中
)
