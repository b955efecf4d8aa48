/*
 * Invoking it sets the shared BooleanRef to true, so every holder of that ref sees it.
 */
package com.opensource.svgaplayer

import kotlin.jvm.internal.Ref

class FlagSetter(val flag: Ref.BooleanRef) : (() -> Unit) {
    override fun invoke() {
        flag.element = true
    }
}
