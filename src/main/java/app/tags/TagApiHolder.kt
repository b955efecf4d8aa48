package app.tags

import app.network3.RemoteServiceFactory

/** The one TagApi of the program, made on first use over the Content service. */
object TagApiHolder {
    @JvmField
    val apiLazy: Lazy<TagApi> = lazy {
        TagApi(RemoteServiceFactory.getService(TagApi.TagService::class.java, true, true))
    }
}
