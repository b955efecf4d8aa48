/*
 * Empty no-argument callback, reused through INSTANCE, which is created with arity 0.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.Lambda

class NoOpAction22(i: Int) : Lambda<Unit>(i), () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction22(0)
    }
}
