package com.normetra.lib.images

import java.io.InputStream

/**
 * The resource bundle opened last. Its stream is closed and cleared at the next activity start
 * (WrapperViewFactory's lifecycle callbacks).
 */
class AuditScene(var resourceStream: InputStream?) {
    companion object {
        @JvmField
        var latest: AuditScene? = null
    }
}
