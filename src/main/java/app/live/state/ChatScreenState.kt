/*
 * Defines the closed set of chat screen states, each tied to a ChatScreenType: plain text, notice
 * text, and a dialog state limited to LiveDialog. Each subclass implements value equality and a
 * matching hash over its own fields. Its toString joins strings returned by AppUtils.decode with
 * the field values.
 */
package app.live.state

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.constants.ChatScreenType

/**
 * 聊天消息处理
 */
sealed class ChatScreenState {
    /**
     * Every subclass supplies this. DialogScreenState narrows it to ChatScreenType.LiveDialog, so
     * a dialog state cannot carry any other screen type.
     */
    abstract val screenType: ChatScreenType


    class TextScreenState(override val screenType: ChatScreenType, val text: String) : ChatScreenState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextScreenState) return false

            if (text != other.text) return false
            return screenType == other.screenType
        }

        override fun hashCode(): Int {
            // The hash starts from text and folds in screenType with the usual 31 multiplier. This
            // matches equals, which compares the same two fields.
            var result = text.hashCode()
            result = 31 * result + screenType.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("SCuatt(t=draih") + text
                    + AppUtils.decode(",ep=ty ") + screenType + ")")
        }
    }

    class NoticeScreenState(override val screenType: ChatScreenType, val text: String) : ChatScreenState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class check means a NoticeScreenState never equals a TextScreenState, even
            // when both hold the same text and screenType.
            if (other !is NoticeScreenState) return false

            if (text != other.text) return false
            return screenType == other.screenType
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + screenType.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("SGCsototiaps=hnrsude(Itar") + text
                    + AppUtils.decode(",ep=ty ") + screenType + ")")
        }
    }

    class DialogScreenState(override val screenType: ChatScreenType.LiveDialog) : ChatScreenState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DialogScreenState) return false

            // Only the LiveDialog value is compared, so two dialog states match whenever their
            // screen types are equal.
            return screenType == other.screenType
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            return AppUtils.decode("UeSsetttdryUua(ep=stpa") + screenType + ")"
        }
    }
}
