/*
 * Holds a late-initialised ReviewVersion and bases equality, hashing and the text form on it.
 */
package app.call.state

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.ReviewVersion

class ReviewVersionHolder {
    /**
     * Until this is assigned, reading it, even through equals, hashCode or toString, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var version: ReviewVersion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewVersionHolder) return false
        return version == other.version
    }

    override fun hashCode(): Int = version.hashCode()

    override fun toString(): String =
        AppUtils.unscramble("RwieeVoisnisvo(eenvnreet=reirVvwE") + version + ")"
}
