package app.live.model4

import app.util3.HashHelper
import app.util3.StringDecoder2
import app.util3.UrlHostRewriter
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gson model. Equality and hash use only nickname, so profiles with the same nickname but
 * different avatars compare equal.
 */
class UserProfile5 {
    @SerializedName("nickname")
    val nickname: String? = StringDecoder2.decode("")

    @SerializedName("avatar_url")
    var avatarUrl: String? = StringDecoder2.decode("")
        /**
         * Only ensureDecoded reassigns this, through the private setter.
         */
        private set
        get() {
            ensureDecoded()
            return field
        }

    @SerializedName("avatar_frame")
    var avatarFrame: BagResItem? = null
        private set
        get() {
            ensureDecoded()
            return field
        }

    @JvmField
    val decoded = AtomicBoolean(false)

    @Transient
    private var rewriting = false

    // Rewrites the host of the avatar and frame URLs once.
    fun ensureDecoded() {
        // Fast path: once the rewrite has run, reads skip the compare-and-set.
        if (decoded.get())
            return

        // Only one thread performs the rewrite. Any other thread waits until it has finished,
        // and the flag is set only once the rewrite is complete.
        synchronized(this) {
            if (decoded.get() || rewriting)
                return

            rewriting = true
            val domain = UrlHostRewriter.hostSuffix.value
            // The rewrite is already in progress here, so this call returns at once instead of recursing.
            ensureDecoded()

            avatarUrl = UrlHostRewriter.rewriteHost(avatarUrl)

            ensureDecoded()
            // With a null frame, the safe call skips the assignment.
            avatarFrame?.rscUrl = UrlHostRewriter.rewriteHost(avatarFrame?.rscUrl)
            decoded.set(true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UserProfile5)
            return false

        if (nickname != other.nickname)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = nickname?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return HashHelper.appendAndClose(
            StringBuilder().append(StringDecoder2.decode("Mar(niUfkcei=IatcsenomenS")),
            nickname,
            ')'
        )
    }
}
