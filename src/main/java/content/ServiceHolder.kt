package content

import app.network3.RemoteServiceFactory

/** The one ContentService of the program, made on first use (SubmitBlocksCoroutine reads getValue()). */
object ServiceHolder : Lazy<ContentService> by lazy({
    ContentService(RemoteServiceFactory.getService(ContentService.SubmitService::class.java, true, true))
})
