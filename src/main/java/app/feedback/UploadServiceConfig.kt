/*
 * Groups the upload service host with its upload and feedback paths.
 */
package app.feedback

import app.util3.AppUtils

data class UploadServiceConfig(
    val serviceHost: String,
    val uploadPath: String,
    val feedbackPath: String = AppUtils.decode("/faecddae/a_a/kkepc/bdbcffbedeiedka")
)
