/*
 * Holds a title and three flags, all false by default, with equality and hashing over all four and
 * a text form that appends them in declared order.
 */
package settings

import app.coroutine.BooleanAppender
import output.StringFieldPrinter

import app.util3.AppUtils

/**
 * Immutable options.
 */
class Options constructor(title: String = AppUtils.decode(""), enabled: Boolean = false, visible: Boolean = false, pinned: Boolean = false) {
    val title: String = title
    val enabled: Boolean = enabled
    val visible: Boolean = visible
    val pinned: Boolean = pinned

    override fun equals(other: Any?): Boolean {
        val that: Options? = other as? Options
        return if (this === other) true // identity
        else that is Options && title == that.title
                && enabled == that.enabled
                && visible == that.visible
                && pinned == that.pinned
    }
    override fun hashCode(): Int {
        // Booleans hash to 1231 for true and 1237 for false. Flipping only enabled changes the
        // hash by 31 * 31 * 6 = 5766, which keeps such options apart in hash tables.
        return 31 * (31 * (31 * title.hashCode() + enabled.hashCode()) + visible.hashCode()) + pinned.hashCode()
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("Dallnneotlectgmit(ioxSoPTynBsrtygpat=eCcte"))
        StringFieldPrinter.appendString(builder, title, ",weFMpocrThtt niCissn=iodne")
        StringFieldPrinter.appendString(builder, enabled, ",wC rdF=eohersa")
        StringFieldPrinter.appendString(builder, visible, ",mtrdrSo=uP yumeeielrpt")
        return BooleanAppender.appendLast(builder, pinned, ')')
    }
}
