/*
 * Gathers the kinds of events shown on the chat screen into one sealed hierarchy, each with a
 * ChatScreenType and a text. Enter, exit and refresh events take the text directly. Message and
 * alert events instead keep a separate textValue plus a detail, which they expose as text. Every
 * subclass defines value equality over all its constructor fields, a matching hashCode, and a
 * toString built from AppUtils.decode results and field values.
 */
package app.live.state

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.constants.ChatScreenType

/**
 * 所有需要上屏的车状消息汇聚
 */
sealed class ScreenEvent {
    abstract val screenType: ChatScreenType
    /**
     * Declared nullable, but each subclass here overrides it with a non-null String. A caller
     * holding a concrete subclass therefore gets a non-null value.
     */
    abstract val text: String?


    class EnterEvent(override val screenType: ChatScreenType, override val text: String) : ScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnterEvent) return false

            if (screenType != other.screenType) return false
            return text == other.text
        }

        override fun hashCode(): Int {
            var result = screenType.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("Brvtast=syP(eenepkEc") + screenType
                    + AppUtils.decode(",sds=oesiI n") + text + ")")
        }
    }


    class MessageEvent(
        val textValue: String,
        override val screenType: ChatScreenType,
        val detail: String
    ) : ScreenEvent() {
        /**
         * Returns detail, not textValue. Code that reads ScreenEvent.text never sees textValue and
         * must cast to MessageEvent to reach it.
         */
        override val text: String
            get() = detail

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageEvent) return false

            if (textValue != other.textValue) return false
            if (screenType != other.screenType) return false
            return detail == other.detail
        }

        override fun hashCode(): Int {
            // textValue counts toward equality and hashing even though text ignores it. Two events
            // with the same detail but a different textValue are therefore distinct.
            var result = textValue.hashCode()
            result = 31 * result + screenType.hashCode()
            result = 31 * result + detail.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("Ssfaariwni(tooCghDtdItUl=hrUeetae") + textValue
                    + AppUtils.decode(",ep=ty ") + screenType
                    + AppUtils.decode(",sds=oesiI n") + detail + ")")
        }
    }


    class ExitEvent(override val screenType: ChatScreenType, override val text: String) : ScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // EnterEvent, ExitEvent and RefreshEvent have identical fields. Only this class check
            // keeps an ExitEvent from equaling an Enter or Refresh event with the same screenType
            // and text.
            if (other !is ExitEvent) return false

            if (screenType != other.screenType) return false
            return text == other.text
        }

        override fun hashCode(): Int {
            var result = screenType.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("Berek(ls=ecpyoUtd") + screenType
                    + AppUtils.decode(",sds=oesiI n") + text + ")")
        }
    }


    class RefreshEvent(override val screenType: ChatScreenType, override val text: String) : ScreenEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshEvent) return false

            if (screenType != other.screenType) return false
            return text == other.text
        }

        /**
         * The hash folds screenType first and text second, the same order equals compares them.
         */
        override fun hashCode(): Int {
            var result = screenType.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("RteposeetryUped(=r") + screenType
                    + AppUtils.decode(",sds=oesiI n") + text + ")")
        }
    }


    class AlertEvent(
        val textValue: String,
        override val screenType: ChatScreenType,
        val detail: String
    ) : ScreenEvent() {
        /**
         * Same shape as MessageEvent, with text again mapped to detail. The class check in equals
         * keeps an alert and a message with equal fields apart.
         */
        override val text: String
            get() = detail

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlertEvent) return false

            if (textValue != other.textValue) return false
            if (screenType != other.screenType) return false
            return detail == other.detail
        }

        override fun hashCode(): Int {
            var result = textValue.hashCode()
            result = 31 * result + screenType.hashCode()
            result = 31 * result + detail.hashCode()
            return result
        }

        override fun toString(): String {
            return (AppUtils.decode("Ssfas(e=eDMetonltiriahegweUtdaoIsgUr") + textValue
                    + AppUtils.decode(",ep=ty ") + screenType
                    + AppUtils.decode(",sds=oesiI n") + detail + ")")
        }
    }
}
