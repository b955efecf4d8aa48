/*
 * Returns null for any argument; ChatList uses it as the row content type.
 */
package com.normetra.app.live.internal.dialog

object NullResultLambda : (Any) -> Any? {
    override fun invoke(p0: Any): Any? {
        return null
    }
}
