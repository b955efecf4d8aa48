/*
 * Models the two upload outcomes as a sealed interface: a success holding the media and its path,
 * or a single error object.
 */
package app.upload2

import app.util3.AppUtils
import com.luck.picture.lib.entity.LocalMedia

sealed interface UploadResult {
    data class UploadSuccess(val media: LocalMedia, val path: String) : UploadResult {
        override fun toString(): String {
            return AppUtils.unscramble("Sscdcleca=ouM(slaei") + ("$media" + AppUtils.unscramble(",e=Pfht lai")) + "$path)"
        }
    }
    object UploadError : UploadResult {
        /**
         * Equality goes by type, and the hash is constant, so equal values hash alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is UploadError

        override fun hashCode(): Int = 646798152

        override fun toString(): String = AppUtils.unscramble("Erorr")
    }
}
