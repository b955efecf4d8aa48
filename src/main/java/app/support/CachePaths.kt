package app.support

import app.imageload.AppUtils.getUrlExtension
import app.util3.AppUtils

/**
 * The name of a project's downloaded package in its type's folder: a diff under its md5 alone, a
 * full package under its md5 and the url's extension, and an encrypted full package under the
 * temporary name that ResourceSyncStep deletes once it is unpacked.
 */
fun resolveCachePath(md5: String, url: String, isPatch: Boolean, encrypted: Boolean): String = when {
    isPatch -> md5
    encrypted -> md5 + AppUtils.unscramble("_tmp") + getUrlExtension(url)
    else -> md5 + getUrlExtension(url)
}
