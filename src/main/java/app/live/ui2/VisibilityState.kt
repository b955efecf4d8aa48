/*
 * A closed set of visibility states. NoneState is never active and has priority 0, while both data
 * cases take isActive from enabled and priority from count. Each case defines equals, hashCode and
 * toString by hand over the fields it holds, so ActiveState equality also depends on hasLabel and
 * on the contents of items.
 */
package app.live.ui2

import app.camera.dispatch.FieldAppender
import app.chat.compose.ListAppender
import app.imageload.FieldPrinter
import app.live.model4.InviteReply
import app.util3.AppUtils
import boolhash.BooleanHashHelper
import app.util3.HashHelper
import pay.CharFieldHelper

internal sealed class VisibilityState {
    abstract val isActive: Boolean
    abstract val priority: Int

    object NoneState : VisibilityState() {
        override val isActive get() = false
        override val priority get() = 0
        override fun equals(other: Any?) = this === other || other is NoneState
        /**
         * A constant hash fits equals, which matches only NoneState.
         */
        override fun hashCode() = 1483980763
        override fun toString(): String {
            return AppUtils.unscramble("None")
        }
    }

    class InactiveState(
        val enabled: Boolean,
        val count: Int
    ) : VisibilityState() {
        override val isActive get() = enabled
        override val priority get() = count
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InactiveState) return false
            if (this.enabled != other.enabled) return false
            if (this.count != other.count) return false
            return true
        }

        /**
         * Boolean hashes are 1231 for true and 1237 for false, so enabled true with count 2 gives
         * 1231 * 31 + 2 = 38163.
         */
        override fun hashCode() = enabled.hashCode() * 31 + count.hashCode()

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(AppUtils.unscramble("U(andee=tteilsb"))
            FieldAppender.appendBooleanAndText(sb, enabled, ",m=Trep oyo")
            return CharFieldHelper.appendIntAndClose(sb, count, ')')
        }
    }

    class ActiveState(
        val enabled: Boolean,
        val count: Int,
        val hasLabel: Boolean,
        val items: List<InviteReply.AcceptedReply>
    ) : VisibilityState() {
        override val isActive get() = enabled
        override val priority get() = count
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveState) return false
            if (this.enabled != other.enabled) return false
            if (this.count != other.count) return false
            if (this.hasLabel != other.hasLabel) return false
            // List equality compares elements in order, so the same replies in a different order
            // are unequal.
            if (this.items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            val enabledHash = enabled.hashCode() * 31
            val withCount = HashHelper.combineInt(count, enabledHash, 31)
            val withLabel = BooleanHashHelper.hashBooleanStep(hasLabel, withCount, 31)
            // items is added last without a multiply, and its content-based list hash keeps this
            // consistent with the element-wise equals.
            return items.hashCode() + withLabel
        }

        /**
         * The text is built by helpers, one per field, and closed with ')' after items.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(AppUtils.unscramble("Debttaa(=eaild"))
            FieldAppender.appendBooleanAndText(sb, enabled, ",m=Trep oyo")
            FieldPrinter.appendIntAndText(sb, count, ",weo=uhsGd i")
            FieldAppender.appendBooleanAndText(sb, hasLabel, ",ts=li ")
            return ListAppender.appendListAndClose(sb, items, ')')
        }
    }
}
