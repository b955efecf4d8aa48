/*
 * Defines a closed set of gift outcomes: two payload-free singletons and Success, which carries a
 * GiftResultInfo. Because the set is closed, an exhaustive when over it needs no else branch. Each
 * singleton equals any instance of its own type and returns a fixed hash code.
 */
package app.gift.model

import com.normetra.app.live.lib_commons.model.GiftResultInfo
import util.StringDecoder.decode

sealed interface GiftResult {
    object Idle : GiftResult {
        override fun equals(other: Any?): Boolean = this === other || other is Idle

        override fun hashCode(): Int = -640781717

        override fun toString(): String = decode("Frueila")
    }

    data class Success(val result: GiftResultInfo) : GiftResult {
        override fun toString(): String = decode("Sssu(ts=eecrlcu") + result + ")"
    }

    object Cancelled : GiftResult {
        override fun equals(other: Any?): Boolean = this === other || other is Cancelled

        override fun hashCode(): Int = 782443037

        override fun toString(): String = decode("Lnigado")
    }
}
