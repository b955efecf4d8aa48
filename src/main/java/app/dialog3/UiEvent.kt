/*
 * Defines the five events the dialog UI sends to its action handler: an attachment, a link, a
 * selection move between content nodes, and argument-free dismiss and cancel signals. Each class
 * writes value equality by hand, so events with equal contents compare and hash alike. The two
 * objects are singletons.
 */
package app.dialog3

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.ContentAttach

internal sealed interface UiEvent {

    /**
     * Equal when the attachments are equal by ContentAttach's own equals, and the hash is the
     * attachment's hash to match.
     */
    class AttachmentEvent(
        val attachment: ContentAttach,
    ) : UiEvent {
        override fun toString(): String {
            return AppUtils.decode("AdotcMcA=andna(heiettdt") + attachment + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttachmentEvent) return false

            if (attachment != other.attachment) return false

            return true
        }

        override fun hashCode(): Int {
            return attachment.hashCode()
        }
    }

    /**
     * Single instance. Equals accepts only this type and the hash is a fixed constant, so it
     * behaves consistently as a map key.
     */
    object DismissEvent : UiEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DismissEvent
        }

        override fun hashCode(): Int {
            return 1652070648
        }

        override fun toString(): String {
            return AppUtils.decode("Clacen")
        }
    }

    /**
     * Two link events are equal when their URL strings match. ActionLambda fills the URL from a
     * Notice's title.
     */
    class LinkEvent(
        val url: String,
    ) : UiEvent {
        override fun toString(): String {
            return AppUtils.decode("Deamldee(=ieteMidtI") + url + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkEvent) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }
    }

    /**
     * Moves selection from one node to an optional other node. Both flags take part in equality
     * and hashing.
     */
    class SelectionEvent(
        val from: ContentNode,
        val to: ContentNode?,
        val reversed: Boolean,
        val animated: Boolean,
    ) : UiEvent {
        override fun toString(): String {
            return AppUtils.decode("St(Ieti=etcnImameeml") + from +
                AppUtils.decode(",I ebut=sm") + to +
                AppUtils.decode(",e=csde lte") + reversed +
                AppUtils.decode(",umS=Isibe t") + animated + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectionEvent) return false

            if (from != other.from) return false
            if (to != other.to) return false
            if (reversed != other.reversed) return false
            if (animated != other.animated) return false

            return true
        }

        override fun hashCode(): Int {
            var result = from.hashCode()
            // A null target contributes 0. Each field is folded in with 31 in the same order that
            // equals checks them.
            result = 31 * result + (to?.hashCode() ?: 0)
            result = 31 * result + reversed.hashCode()
            result = 31 * result + animated.hashCode()
            return result
        }
    }

    /**
     * A singleton with a fixed hash like DismissEvent, yet never equal to it, because each equals
     * accepts only its own type.
     */
    object CancelEvent : UiEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CancelEvent
        }

        override fun hashCode(): Int {
            return 2128259734
        }

        override fun toString(): String {
            return AppUtils.decode("Stumib")
        }
    }
}
