/*
 * Callback that takes an Int and ignores it; INSTANCE declares Lambda arity 1.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.Lambda

class NoOpIntAction2(i: Int) : Lambda<Unit>(i), (Int) -> Unit {

    override fun invoke(i: Int) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpIntAction2(1)
    }
}
