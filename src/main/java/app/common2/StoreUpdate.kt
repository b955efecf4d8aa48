/*
 * Describes an event as a key plus string parameters. Its companion holds one lazily created,
 * process-wide holder for the optional Checkable service that ConfigSync checks before sending.
 */
package app.common2

import app.chat.compose.ChatUtils
import app.netcore.Checkable
import app.util3.AppUtils

/**
 *  Reports a key event with optional parameters.
 */
abstract class StoreUpdate {

    abstract fun key(): String

    abstract fun values(): MutableMap<String, String>

    override fun toString(): String {
        // Renders the key, a separator, then the map's own text form, which is the same shape
        // ConfigSync writes to its debug log.
        return "${key()}${AppUtils.unscramble(" -> ")}${values()}"
    }

    companion object {
        /**
         * The service lookup runs once, on first access. A failing lookup is logged and stored as
         * null rather than rethrown, so later readers see a null value instead of an exception.
         */
        val shared = lazy {
            ValueHolder<Checkable?>(
                runCatching {
                    ChatUtils.getJointService(Checkable::class.java)
                        .also {
                            TagLogger.logDebug(
                                AppUtils.unscramble("ScleriteiUv"), "${AppUtils.unscramble("issee svieiustrcn=c c:")}${it.javaClass.simpleName}"
                            )
                        }
                }.getOrElse {
                    TagLogger.logError(AppUtils.unscramble("ScleriteiUv"), "${AppUtils.unscramble("ie:  rtirrno")}${it.message}")
                    null
                }
            )
        }
    }
}
