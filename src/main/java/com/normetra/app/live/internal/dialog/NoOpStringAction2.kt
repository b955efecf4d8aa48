/*
 * Callback that accepts a String and ignores it; INSTANCE is built with arity 1.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.Lambda

class NoOpStringAction2(i: Int) : Lambda<Unit>(i), (String) -> Unit {

    override fun invoke(it: String) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpStringAction2(1)
    }
}
