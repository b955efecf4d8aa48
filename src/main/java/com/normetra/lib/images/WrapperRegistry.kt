package com.normetra.lib.images

/**
 * The skin manager class that WrapperViewFactory hands each activity's wrapper factory to, through its
 * INSTANCE and registerViewWrapperCallback; DatingApplication sets it, and while it is null no factory
 * is registered.
 */
object WrapperRegistry {
    var wrapperClass: Class<*>? = null
}
