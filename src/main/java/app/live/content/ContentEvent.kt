/*
 * Models four kinds of action on a chat message as a sealed hierarchy, each subclass holding only
 * the target message. Equality needs the same subclass and an equal target, so ItemPick(m) and
 * ItemOpen(m) are unequal even though both hash to m's hash.
 */
package app.live.content

import app.chat.message2.ChatMessage
import app.util3.AppUtils

sealed class ContentEvent {
    abstract val target: ChatMessage

    class ItemPick(override val target: ChatMessage) : ContentEvent() {
        override fun equals(other: Any?) = (this === other) || (other is ItemPick) && target == other.target
        override fun hashCode(): Int = target.hashCode()
        /**
         * toString puts the target after an unscrambled prefix and closes with a parenthesis; the
         * other subclasses follow the same pattern.
         */
        override fun toString() = AppUtils.unscramble("Cnftne=i(onto") + target + ")"
    }
    class ItemOpen(override val target: ChatMessage) : ContentEvent() {
        override fun equals(other: Any?) = (this === other) || (other is ItemOpen) && target == other.target
        override fun hashCode(): Int = target.hashCode()
        override fun toString() = AppUtils.unscramble("Hief(dn=ao") + target + ")"
    }
    class ItemUpdate(override val target: ChatMessage) : ContentEvent() {
        override fun equals(other: Any?) = (this === other) || (other is ItemUpdate) && target == other.target
        override fun hashCode(): Int = target.hashCode()
        override fun toString() = AppUtils.unscramble("Re(=Inoivomefmte") + target + ")"
    }
    class ItemRemove(override val target: ChatMessage) : ContentEvent() {
        override fun equals(other: Any?) = (this === other) || (other is ItemRemove) && target == other.target
        override fun hashCode(): Int = target.hashCode()
        override fun toString() = AppUtils.unscramble("Rtna(eiI=odmfe") + target + ")"
    }
}
